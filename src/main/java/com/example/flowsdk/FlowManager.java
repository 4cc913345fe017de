/*
 * Holds one shared FlowManager whose app id and phone TaskManager reads each time it sends a
 * request, and opens the task-wall activity. jumpFlowTask overwrites both values before starting
 * it, so later requests carry that pair.
 */
package com.example.flowsdk;

import android.content.Context;
import android.content.Intent;

import com.example.flowsdk.fragment.FlowMainActivity;

/**
 * 流量任务 SDK 的入口：init 记下应用 id，jumpFlowTask 为该用户打开任务墙
 */
public class FlowManager {

    private static FlowManager instance;
    private String appId;
    private String phone;

    public static synchronized FlowManager getInstance() {
        if (instance == null) {
            instance = new FlowManager();
        }
        return instance;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }

    public void jumpFlowTask(Context context, String phone, String appId) {
        this.phone = phone;
        this.appId = appId;
        Intent intent = new Intent(context, FlowMainActivity.class);
        // Required when context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public String getAppId() {
        return appId;
    }

    public String getPhone() {
        return phone;
    }
}
