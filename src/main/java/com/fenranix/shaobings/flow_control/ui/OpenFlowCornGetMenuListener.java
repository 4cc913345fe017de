/*
 * Click handler that opens FlowCornGetMenuActivity when the user is logged in. Otherwise it hands
 * the activity to DbProxyApi.loginPribeTro, so the user gets no access to that screen without a
 * login.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;

class OpenFlowCornGetMenuListener implements View.OnClickListener {
    final HomeMainActivity activity;

    OpenFlowCornGetMenuListener(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void onClick(View view) {
        if (UserInfo.isLogined(this.activity.context)) {
            HomeMainActivity.launch(this.activity.context, FlowCornGetMenuActivity.class);
        } else {
            DbProxyApi.loginPribeTro(this.activity);
        }
    }
}
