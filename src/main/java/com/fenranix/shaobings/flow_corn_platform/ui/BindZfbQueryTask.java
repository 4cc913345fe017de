/*
 * Background task whose call() returns the result of OrderApi.cancellAlipay2 for the activity's
 * context; it is the work paired with an unbind request and its reply.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;

import java.util.concurrent.Callable;

class BindZfbQueryTask implements Callable<Result<String>> {

    final BindZfbActivity activity;

    BindZfbQueryTask(BindZfbActivity activity) {
        this.activity = activity;
    }

    @Override
    public Result<String> call() {
        return fetchBinding();
    }

    /**
     * Does the network call on whatever thread runs call(), so it must not be called on the UI
     * thread.
     */
    public Result<String> fetchBinding() {
        return OrderApi.cancellAlipay2(activity.context);
    }

}
