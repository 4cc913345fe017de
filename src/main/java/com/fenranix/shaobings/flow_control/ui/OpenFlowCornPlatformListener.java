/*
 * Click handler that opens the HomeMainActivity of the flow_corn_platform package, not the one in
 * this package, when the user is logged in. Otherwise it calls DbProxyApi.loginPribeTro with this
 * activity.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;

class OpenFlowCornPlatformListener implements View.OnClickListener {
    final HomeMainActivity activity;

    OpenFlowCornPlatformListener(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void onClick(View view) {
        if (UserInfo.isLogined(this.activity.context)) {
            HomeMainActivity.launch(this.activity.context, com.fenranix.shaobings.flow_corn_platform.ui.HomeMainActivity.class);
        } else {
            DbProxyApi.loginPribeTro(this.activity);
        }
    }
}
