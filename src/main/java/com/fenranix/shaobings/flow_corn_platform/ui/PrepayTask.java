/*
 * Runs a prepay request for one trade on a worker thread: call delegates to fetchPrepay, which
 * passes the stored context, trade number, subject and pay type to OrderApi.buyZngOrderSuccess2
 * and returns its Result unchanged for a Callback such as SmartBuyPrepayCallback.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.content.Context;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.fenranix.shaobings.flow_corn_platform.bean.TradeOrder;

import java.util.concurrent.Callable;

class PrepayTask implements Callable<Result<TradeOrder>> {

	final FlowCornZhiNengGou1 activity;
	private final Context context;
	private final String tradeNo;
	private final String subject;
	private final int payType;

	PrepayTask(FlowCornZhiNengGou1 activity, Context context, String tradeNo, String subject, int payType) {
		this.activity = activity;
		this.context = context;
		this.tradeNo = tradeNo;
		this.subject = subject;
		this.payType = payType;
	}

	public Result<TradeOrder> call() {
        return fetchPrepay();
	}

    /**
     * All inputs are fixed at construction, so repeated calls send the same request.
     */
    public Result<TradeOrder> fetchPrepay() {
		return OrderApi.buyZngOrderSuccess2(context, tradeNo, subject, payType);
	}

}
