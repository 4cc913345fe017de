/*
 * Wraps one order-cancel request as a Callable: call passes the adapter's context and the captured
 * order id to OrderApi.cancelOrder and returns its Result unchanged.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;

import java.util.concurrent.Callable;

class CancelTuoGuanCallable implements Callable<Result<String>> {
    final TuoGuanListAdapter adapter;
    private final int orderId;

    CancelTuoGuanCallable(TuoGuanListAdapter adapter, int orderId) {
        this.adapter = adapter;
        this.orderId = orderId;
    }

    public Result<String> requestCancel() {
        return OrderApi.cancelOrder(adapter.context, orderId);
    }

    @Override
    public Result<String> call() {
        return requestCancel();
    }
}
