package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.bean.Bean12;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class PayOrderCallable implements Callable<Result<Bean12>> {

	final PayActivity activity;
	private final String orderId;

	PayOrderCallable(final PayActivity activity, final String orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

	public Result<Bean12> queryOrder() {
		return DbProxyApi.getOrderState2(activity, orderId);
	}

	@Override
	public Result<Bean12> call() throws Exception {
		return queryOrder();
	}
}
