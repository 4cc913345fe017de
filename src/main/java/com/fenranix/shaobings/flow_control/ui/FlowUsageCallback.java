/*
 * Opens CesuInfoActivity once the speed report returns, whatever the Result says. Its extras come
 * from HomeMainActivity's static queryStamp and from the activity's current marquee line and
 * index.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.content.Intent;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

/**
 * 测速结束：打开测速结果页(下载速度MB/s、评价、级别)
 */
class FlowUsageCallback extends Callback<Result<String>> {
    final HomeMainActivity activity;
    private final Context context;

    FlowUsageCallback(HomeMainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onHandle(Result<String> result) {
        Intent intent = new Intent(context, CesuInfoActivity.class);
        // Bytes to MB with two decimals: queryStamp 1572864 gives 1.5 MB, times 100 is 150,
        // rounded and divided back gives the text 1.5.
        intent.putExtra("xzsd", String.valueOf(Math.round((HomeMainActivity.queryStamp / 1048576.0f) * 100.0f) / 100.0f));
        intent.putExtra("jibai", activity.marqueeLines[activity.marqueeIndex]);
        intent.putExtra("zuojia", activity.marqueeIndex);
        context.startActivity(intent);
    }
}
