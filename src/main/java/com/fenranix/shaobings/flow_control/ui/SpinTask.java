/*
 * Callable for one wheel draw that forwards the keyword fixed at construction, plus
 * activity.context read when call runs, to DbProxyApi.luckWheelDraw2 and returns its Result.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class SpinTask implements Callable<Result<String>> {
    final FlowCornGetZhuanPanActivity activity;
    private final String keyword;

    SpinTask(FlowCornGetZhuanPanActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    public Result<String> spin() {
        return DbProxyApi.luckWheelDraw2(this.activity.context, this.keyword);
    }

    public Result<String> call() {
        return spin();
    }
}
