/*
 * Submits an exchange request for one phone number as a Callable. call delegates to
 * requestExchange, which sends the number with the activity's context through DbProxyApi. It
 * returns that Result unchanged, in the string Result shape that ExchangeRequestCallback reads.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

/**
 * 兑换请求任务
 */
class ExchangeRequestTask implements Callable {

    final FlowCornExchangeActivity activity;
    private final String phone;

    ExchangeRequestTask(FlowCornExchangeActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    public Result<String> requestExchange() {
        return DbProxyApi.fluxExchangeSucess2(activity.context, phone);
    }

    @Override
    public Object call() {
        return requestExchange();
    }
}
