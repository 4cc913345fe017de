/*
 * Callable that loads the flow info for the detail screen through DbProxyApi.getFluxMInfo2 and
 * returns the Result unchanged.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.GetFluxMInfoBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

/**
 * 积分信息的Callable
 */
class FlowInfoCallable implements Callable<Result<GetFluxMInfoBean>> {
    /**
     * Only the activity's context is read, at the time call() runs.
     */
    final FlowCornDetailActivity activity;

    FlowInfoCallable(FlowCornDetailActivity paramFlowCornDetailActivity) {
        this.activity = paramFlowCornDetailActivity;
    }

    public Result<GetFluxMInfoBean> call() {
        return DbProxyApi.getFluxMInfo2(this.activity.context);
    }
}
