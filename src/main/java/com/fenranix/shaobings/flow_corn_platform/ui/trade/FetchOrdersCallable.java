/*
 * Background task that loads one page of buy orders through OrderApi.getBuyOrders2 for a
 * FlowListFragment tab, using the tab's sort order and its running offset. It returns a Result of
 * the type that OrdersCallback handles.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.fenranix.shaobings.flow_corn_platform.bean.SellOffer;

import java.util.List;
import java.util.concurrent.Callable;

class FetchOrdersCallable implements Callable<Result<List<SellOffer>>> {

    final FlowListFragment fragment;
    private final int offset;
    private final String sortOrder;

    FetchOrdersCallable(final FlowListFragment fragment, final String sortOrder, final int offset) {
        this.fragment = fragment;
        this.sortOrder = sortOrder;
        this.offset = offset;
    }

    public Result<List<SellOffer>> fetchOrders() {
        // offset follows the tab's pageNums entry, which OrdersCallback advances by 10 after each
        // successful page.
        return OrderApi.getBuyOrders2(fragment.activity, sortOrder, offset);
    }

    @Override
    public Result<List<SellOffer>> call() {
        return fetchOrders();
    }
}
