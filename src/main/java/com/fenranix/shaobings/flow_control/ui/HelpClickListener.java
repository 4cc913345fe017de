/*
 * Help icon on the home screen: opens UserAgreementActivity through HomeMainActivity.launch with
 * the activity's context, keeping no state of its own.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

/**
 * 首页帮助图标：用户协议与说明
 */
class HelpClickListener implements View.OnClickListener {
    final HomeMainActivity activity;

    HelpClickListener(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void onClick(View view) {
        HomeMainActivity.launch(this.activity.context, UserAgreementActivity.class);
    }
}
