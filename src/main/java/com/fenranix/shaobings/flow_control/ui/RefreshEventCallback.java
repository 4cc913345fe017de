/*
 * Handler for an app event that calls promptLogin on the home activity, passing the activity
 * itself, and ignores the event object.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;

/**
 * 事件 refresh_flow：重新获取账户流量
 */
class RefreshEventCallback implements ActionCallback {
    final HomeMainActivity activity;

    RefreshEventCallback(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void onEvent(Object obj) {
        this.activity.promptLogin(this.activity);
    }
}
