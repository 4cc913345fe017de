/*
 * Callable that creates a pay order for FlowCornExchangeActivity1. It passes the phone, product
 * code and pay type captured at construction to DbProxyApi.buyFluxProduct2. call forwards to
 * createOrder, so the request runs on whatever thread executes the task.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.bean.PayOrder;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class BuyTask implements Callable {
    final FlowCornExchangeActivity1 activity;
    private final String phone;
    private final String product;
    private final int payType;

    BuyTask(FlowCornExchangeActivity1 activity, String phone, String product, int payType) {
        this.activity = activity;
        this.phone = phone;
        this.product = product;
        this.payType = payType;
    }

    public Result<PayOrder> createOrder() {
        return DbProxyApi.buyFluxProduct2(activity.context, phone, product, payType);
    }

    @Override
    public Object call() {
        return createOrder();
    }

}
