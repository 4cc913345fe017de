package com.fenranix.shaobings.flow_corn_platform.ui;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.fenranix.shaobings.flow_corn_platform.bean.Bean2;

import java.util.concurrent.Callable;

class TuoGuanDetailTask implements Callable<Result<Bean2>> {

	final TuoGuanListDetialActivity activity;
	private final String orderId;

	TuoGuanDetailTask(TuoGuanListDetialActivity activity, String orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

    @Override
    public Result<Bean2> call() {
        return fetchOrder();
    }

    public Result<Bean2> fetchOrder() {
		return OrderApi.getMySellOrderInfo2(activity.context, orderId);
	}

}
