/*
 * Click handler that opens FlowUseDetailActivity for a logged-in user. Otherwise it sends the
 * activity through DbProxyApi.loginPribeTro, so that screen is reached only after a login.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;

class OpenFlowUseDetailListener implements View.OnClickListener {
    final HomeMainActivity activity;

    OpenFlowUseDetailListener(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void onClick(View view) {
        if (UserInfo.isLogined(this.activity.context)) {
            HomeMainActivity.launch(this.activity.context, FlowUseDetailActivity.class);
        } else {
            DbProxyApi.loginPribeTro(this.activity);
        }
    }
}
