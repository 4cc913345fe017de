/*
 * Background task that sends the held UserInfo to DbProxyApi.regist2 and returns that call's
 * Result. call() delegates to login(), so an executor that runs it gets that Result.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class LoginCallable implements Callable<Result<UserInfo>> {
    final HomeMainActivity activity;
    private final UserInfo userInfo;

    LoginCallable(HomeMainActivity homeMainActivity, UserInfo userInfo2) {
        this.activity = homeMainActivity;
        this.userInfo = userInfo2;
    }

    public Result<UserInfo> login() {
        return DbProxyApi.regist2(this.userInfo);
    }

    @Override
    public Result<UserInfo> call() {
        return login();
    }
}
