/*
 * Callable that returns DbProxyApi's detail string for the id given at construction, running on
 * whichever thread invokes call; the context is held until then.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;

import java.util.concurrent.Callable;

/**
 * 按id取一条流量币明细
 */
class DetailLoadTask implements Callable<String> {
    private final Context context;
    private final int id;

    DetailLoadTask(FlowCornUseItemDetailActivity activity, Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public String call() {
        return DbProxyApi.getFluxMDealInfo2(context, id);
    }
}
