/*
 * Callable wrapping one request: call passes the activity context, recipient phone, amount and
 * token to DbProxyApi.largessFluxMOrder2 and returns its Result unchanged, the type GiveCallback
 * takes.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.LargessOrder;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class GiveTask implements Callable<Result<LargessOrder>> {
    final FlowCornGiveActivity activity;
    private final String phone;
    private final int amount;
    private final String token;

    GiveTask(FlowCornGiveActivity activity, String phone, int amount, String token) {
        this.activity = activity;
        this.phone = phone;
        this.amount = amount;
        this.token = token;
    }

    public Result<LargessOrder> call() {
        return DbProxyApi.largessFluxMOrder2(this.activity.context, this.phone, this.amount, this.token);
    }
}
