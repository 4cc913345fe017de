/*
 * Wraps the buy request for one sell offer as a Callable, so SellerOrderAdapter can run it through
 * AsyncUtil. call delegates to requestPurchase, which passes the adapter's context and the stored
 * id to OrderApi.buyOrder2 and returns its Result unchanged.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.fenranix.shaobings.flow_corn_platform.bean.TradeOrder;

import java.util.concurrent.Callable;

class PurchaseCallable implements Callable<Result<TradeOrder>> {
    final SellerOrderAdapter adapter;
    private final int orderId;

    PurchaseCallable(SellerOrderAdapter adapter, int orderId) {
        this.adapter = adapter;
        this.orderId = orderId;
    }

    public Result<TradeOrder> requestPurchase() {
        return  OrderApi.buyOrder2(adapter.context, orderId);
    }

    @Override
    public Result<TradeOrder> call() {
        return requestPurchase();
    }
}
