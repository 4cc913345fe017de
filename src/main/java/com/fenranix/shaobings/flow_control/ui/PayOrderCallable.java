/*
 * Wraps the order-state lookup for one order as a Callable, so handlePaySuccess can run it through
 * AsyncUtil. call() delegates to queryOrder, which asks DbProxyApi, using the activity as context.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.bean.OrderPayState;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class PayOrderCallable implements Callable<Result<OrderPayState>> {

	final PayActivity activity;
	private final String orderId;

	PayOrderCallable(final PayActivity activity, final String orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

	public Result<OrderPayState> queryOrder() {
		return DbProxyApi.getOrderState2(activity, orderId);
	}

	@Override
	public Result<OrderPayState> call() throws Exception {
		return queryOrder();
	}
}
