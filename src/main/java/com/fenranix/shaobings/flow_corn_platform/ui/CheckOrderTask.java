/*
 * Background task that calls OrderApi.buyZngOrderCancel2 with the given context and order id and
 * returns its Result. The id is captured when the task is built, so a later change to the
 * activity's order does not change this request.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.content.Context;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;

import java.util.concurrent.Callable;

class CheckOrderTask implements Callable<Result<String>> {

	final FlowCornZhiNengGou1 activity;
	private final Context context;
	private final String orderId;

	CheckOrderTask(FlowCornZhiNengGou1 activity, Context context,
			String orderId) {
		this.activity = activity;
		this.context = context;
		this.orderId = orderId;
	}

	public Result<String> call() {
        return fetchCheckResult();
	}

    public Result<String> fetchCheckResult() {
		return OrderApi.buyZngOrderCancel2(context, orderId);
	}
}
