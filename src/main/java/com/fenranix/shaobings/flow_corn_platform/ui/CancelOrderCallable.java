/*
 * Wraps an order cancellation as a Callable: the context and order number are fixed at
 * construction, and each call sends one OrderApi.buyOrderCancel2 request with them.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.content.Context;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;

import java.util.concurrent.Callable;

class CancelOrderCallable implements Callable {
	final PayZfbActivity2 activity;
	private final Context context;
	private final String orderNo;

	CancelOrderCallable(PayZfbActivity2 activity, Context context, String orderNo) {
		super();
		this.activity = activity;
		this.context = context;
		this.orderNo = orderNo;
	}

	public Result<String> callCancel() {
		return OrderApi.buyOrderCancel2(this.context, this.orderNo);
	}

	@Override
	public Object call() {
		return this.callCancel();
	}
}
