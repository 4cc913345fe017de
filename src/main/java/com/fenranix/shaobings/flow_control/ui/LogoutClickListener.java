/*
 * Logout click handler. It posts a login_out event on the EventBus, clears the stored user info
 * and every preference entry, and calls DbProxyApi.loginPribeTro with the activity. It then
 * finishes the activity.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;

/**
 * 注销的点击事件
 */
class LogoutClickListener implements View.OnClickListener {
    final UserCenterActivity activity;

    LogoutClickListener(UserCenterActivity paramUserCenterActivity) {
        this.activity = paramUserCenterActivity;
    }

    public void onClick(View paramView) {
        EventBus.getInstance().post("login_out");
        UserInfo.loginOut(this.activity.context);
        PreferenceUtils.getInstance(this.activity.context).clear();
        DbProxyApi.loginPribeTro(this.activity);
        // finish() comes last, after the activity has served as context for every cleanup call.
        this.activity.finish();
    }
}
