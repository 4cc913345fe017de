/*
 * Handles the Result of the registration call. Nothing happens on success (error code 0) or when
 * no follow-up callback was given. On failure, the follow-up callback receives the original
 * UserInfo rather than the Result, so the caller can act on the same user data again.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class LoginCallback extends Callback<Result<UserInfo>> {
    final HomeMainActivity activity;
    private final Callback callback;
    private final UserInfo userInfo;

    LoginCallback(HomeMainActivity homeMainActivity, Callback callback2, UserInfo userInfo2) {
        this.activity = homeMainActivity;
        this.callback = callback2;
        this.userInfo = userInfo2;
    }

    public void handleResult(Result<UserInfo> result) {
        if (result.getError() != 0 && this.callback != null) {
            this.callback.onHandle(this.userInfo);
        }
    }

    @Override
    public void onHandle(Result<UserInfo> result) {
        handleResult(result);
    }
}
