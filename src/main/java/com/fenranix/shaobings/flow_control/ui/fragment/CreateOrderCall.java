/*
 * Creates a payment order through DbProxyApi.buyFluxM2 from a product id, quantity and channel
 * captured at construction, using RechargeFragment's activity; call returns the Result<PayOrder>
 * untyped, and PayOrderCallback casts it back.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.bean.PayOrder;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class CreateOrderCall implements Callable {

    final RechargeFragment fragment;
    /**
     * Boxed Integers passed straight to buyFluxM2; nothing here checks them for null or range.
     */
    private final Integer productId;
    private final Integer quantity;
    private final int channel;

    CreateOrderCall(RechargeFragment rechargeFragment, Integer productId, Integer quantity,
            int channel) {
        fragment = rechargeFragment;
        this.productId = productId;
        this.quantity = quantity;
        this.channel = channel;
    }

    public Result<PayOrder> createOrder() {
        return DbProxyApi.buyFluxM2(fragment.activity, productId, quantity, channel);
    }

    @Override
    public Object call() {
        return createOrder();
    }
}
