/*
 * On any click, calls the home activity's loadHomeData with that activity's context field as read
 * at click time.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

/**
 * 首页横幅：网络测速
 */
class BannerClickListener implements View.OnClickListener {
    final HomeMainActivity activity;

    BannerClickListener(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadHomeData(this.activity.context);
    }
}
