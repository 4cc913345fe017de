/*
 * Fetches one sell order's details on a worker thread: call delegates to fetchOrder, which passes
 * the activity's context and the stored order id to OrderApi.getMySellOrderInfo2; the Result is
 * the type TuoGuanDetailCallback consumes.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.fenranix.shaobings.flow_corn_platform.bean.MySellOrder;

import java.util.concurrent.Callable;

class TuoGuanDetailTask implements Callable<Result<MySellOrder>> {

	final TuoGuanListDetialActivity activity;
	private final String orderId;

	TuoGuanDetailTask(TuoGuanListDetialActivity activity, String orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

    @Override
    public Result<MySellOrder> call() {
        return fetchOrder();
    }

    public Result<MySellOrder> fetchOrder() {
		return OrderApi.getMySellOrderInfo2(activity.context, orderId);
	}

}
