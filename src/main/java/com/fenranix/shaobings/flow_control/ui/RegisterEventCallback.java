/*
 * Event handler that first calls promptLogin, then fetches user info for the stored UserInfo and
 * passes the callback's result to fetchUserInfo; the event object is ignored.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;

/**
 * 事件 zhuce_success：新用户在服务器注册（注册失败时按已有用户登录），并刷新账户流量
 */
class RegisterEventCallback implements ActionCallback {
    final HomeMainActivity activity;

    RegisterEventCallback(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void onEvent(Object obj) {
        this.activity.promptLogin(this.activity);
        this.activity.fetchUserInfoWithCallback(UserInfo.getDataFromPreferences(this.activity.context),
                new Callback<UserInfo>() {
                    @Override
                    public void onHandle(UserInfo userInfo) {
                        // Runs only when fetchUserInfoWithCallback calls back, so this second
                        // fetch follows the first.
                        activity.fetchUserInfo(userInfo);
                    }
                });
    }
}
