/*
 * Sends one flow-coin gift on a worker thread: call() passes the target phone and order id, with
 * the activity's context, to DbProxyApi.largessFluxMSucess2 and returns that Result unchanged.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class GiftTask implements Callable<Result<String>> {
    final FlowCornGiveActivity activity;
    private final String phone;
    private final String orderId;

    GiftTask(FlowCornGiveActivity activity, String phone, String orderId) {
        this.activity = activity;
        this.phone = phone;
        this.orderId = orderId;
    }

    public Result<String> call() {
        return DbProxyApi.largessFluxMSucess2(this.activity.context, this.phone, this.orderId);
    }
}
