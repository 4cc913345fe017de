/*
 * User icon on the home screen: opens UserCenterActivity when a login is stored, else starts
 * DbProxyApi.loginPribeTro with the home activity.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;

/**
 * 首页用户图标（带未读消息标记）：个人中心
 */
class SettingsClickListener implements View.OnClickListener {
    final HomeMainActivity activity;

    SettingsClickListener(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void onClick(View view) {
        if (UserInfo.isLogined(this.activity.context)) {
            HomeMainActivity.launch(this.activity.context, UserCenterActivity.class);
        } else {
            // Receives the activity itself rather than only its context.
            DbProxyApi.loginPribeTro(this.activity);
        }
    }
}
