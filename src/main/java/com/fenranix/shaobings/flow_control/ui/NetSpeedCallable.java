/*
 * Background task that asks DbProxyApi.getNetSpeedObj2 for the speed-test settings, using the
 * stored Context, and returns the Result. call() simply delegates to fetchNetSpeed(), which makes
 * it usable as an executor job.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;

import com.fenranix.shaobings.flow_control.bean.GetNetSpeedObjBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class NetSpeedCallable implements Callable<Result<GetNetSpeedObjBean>> {
    final HomeMainActivity activity;
    private final Context context;

    NetSpeedCallable(HomeMainActivity homeMainActivity, Context context2) {
        this.activity = homeMainActivity;
        this.context = context2;
    }

    public Result<GetNetSpeedObjBean> fetchNetSpeed() {
        return DbProxyApi.getNetSpeedObj2(this.context);
    }

    @Override
    public Result<GetNetSpeedObjBean> call() {
        return fetchNetSpeed();
    }
}
