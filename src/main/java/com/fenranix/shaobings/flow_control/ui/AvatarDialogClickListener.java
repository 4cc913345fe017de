/*
 * Handles a click on the avatar option by asking the owning UserCenterActivity to open its image
 * picker, passing the 设置头像 label string.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;


/**
 * 头像对话框点击
 */
class AvatarDialogClickListener implements View.OnClickListener {
    final UserCenterActivity activity;

    AvatarDialogClickListener(UserCenterActivity paramUserCenterActivity) {
        this.activity = paramUserCenterActivity;
    }

    public void onClick(View paramView) {
        this.activity.pickImage("设置头像");
    }
}
