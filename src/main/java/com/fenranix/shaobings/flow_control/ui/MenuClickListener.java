/*
 * Menu icon on the home screen: opens SettingActivity through HomeMainActivity.launch with the
 * activity's context, holding no state.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

/**
 * 首页菜单图标：设置
 */
class MenuClickListener implements View.OnClickListener {
    final HomeMainActivity activity;

    MenuClickListener(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void onClick(View view) {
        HomeMainActivity.launch(this.activity.context, SettingActivity.class);
    }
}
