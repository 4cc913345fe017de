/*
 * Wraps one speed-test report as a Callable: the constructor keeps the context, the upload and
 * download speeds and the rating text, and call() sends them once it runs on a worker.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

/**
 * 上报测速结果：上传、下载速度和评价
 */
class FlowUsageCallable implements Callable<Result<String>> {
    private final Context context;
    private final long upSpeed;
    private final long downSpeed;
    private final String speedLevel;

    FlowUsageCallable(HomeMainActivity activity, Context context, long upSpeed, long downSpeed, String speedLevel) {
        this.context = context;
        this.upSpeed = upSpeed;
        this.downSpeed = downSpeed;
        this.speedLevel = speedLevel;
    }

    @Override
    public Result<String> call() {
        // Passes the stored values straight to DbProxyApi.synNetSpeed2 and returns its Result
        // unchanged.
        return DbProxyApi.synNetSpeed2(context, upSpeed, downSpeed, speedLevel);
    }
}
