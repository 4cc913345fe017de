/*
 * Merges a successful user-info Result into the user record stored in preferences, then saves that
 * record back as JSON.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class UserInfoSaveCallback extends Callback<Result<UserInfo>> {
    final HomeMainActivity activity;

    UserInfoSaveCallback(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    public void saveUserInfo(Result<UserInfo> result) {
        // Only error code 0 is applied; any other result leaves the stored record untouched.
        if (result.getError() == 0) {
            UserInfo datas = result.getDatas();
            UserInfo dataFromPreferences = UserInfo.getDataFromPreferences(this.activity.context);
            // Only these five fields (name, picture URL, ISP, Alipay account and Alipay name) are
            // copied from the server data. The stored record's other fields, such as the mobile
            // that PostLoginListener compares, keep their local values.
            dataFromPreferences.setName(datas.getName());
            dataFromPreferences.setPicUrl(datas.getPicUrl());
            dataFromPreferences.setIsp(datas.getIsp());
            dataFromPreferences.setAlipay(datas.getAlipay());
            dataFromPreferences.setAlipayName(datas.getAlipayName());
            dataFromPreferences.saveSelfAsJson(this.activity.context);
        }
    }

    @Override
    public void onHandle(Result<UserInfo> result) {
        saveUserInfo(result);
    }
}
