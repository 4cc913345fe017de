/*
 * Callable run by the adapter's purchaseMatch. call delegates to purchase, which sends the match
 * id and buy type through DbProxyApi.buyMatch2 and returns its Result for PurchaseCallback.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class PurchaseCall implements Callable {
    final BuyerTodayMatchAdapter adapter;
    private final int matchId;
    private final int buyType;

    PurchaseCall(BuyerTodayMatchAdapter adapter, int matchId, int buyType) {
        this.adapter = adapter;
        this.matchId = matchId;
        this.buyType = buyType;
    }

    public Result<String> purchase() {
        return DbProxyApi.buyMatch2(adapter.context, matchId, buyType);
    }

    @Override
    public Object call() {
        return purchase();
    }
}
