/*
 * Wraps one exchange-order submission as a Callable. call delegates to submitOrder, which sends
 * the product id and channel through DbProxyApi.fluxExchange2 with the activity's context and
 * returns its Result unchanged.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.FluxExchangeOrder;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

/**
 * 提交订单请求任务
 */
class OrderSubmitTask implements Callable {

    final FlowCornExchangeActivity activity;
    private final String productId;
    private final String channel;

    OrderSubmitTask(FlowCornExchangeActivity activity, String productId, String channel) {
        this.activity = activity;
        this.productId = productId;
        this.channel = channel;
    }

    public Result<FluxExchangeOrder> submitOrder() {
        return DbProxyApi.fluxExchange2(activity.context, productId, channel);
    }

    @Override
    public Object call() {
        // Returned as a plain Object to match the raw Callable type.
        return submitOrder();
    }
}
