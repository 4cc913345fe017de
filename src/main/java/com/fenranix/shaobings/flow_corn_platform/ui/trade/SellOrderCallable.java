/*
 * Sends a sell order for flowNum units at price through OrderApi.sellOrder, using the
 * TuoguanFragment only for its activity. Both values are fixed at construction, so later edits in
 * the fragment do not change a request already queued.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.fenranix.shaobings.flow_corn_platform.bean.TradeOrder;

import java.util.concurrent.Callable;

class SellOrderCallable implements Callable<Result<TradeOrder>> {
    final TuoguanFragment fragment;
    /**
     * Passed unchanged to OrderApi.sellOrder, with no range check here.
     */
    private final int flowNum;
    private final int price;

    SellOrderCallable(TuoguanFragment fragment, int flowNum, int price) {
        this.fragment = fragment;
        this.flowNum = flowNum;
        this.price = price;
    }

    public Result<TradeOrder> callSellOrder() {
        return OrderApi.sellOrder(fragment.activity, flowNum, price);
    }

    @Override
    public Result<TradeOrder> call() {
        return callSellOrder();
    }
}
