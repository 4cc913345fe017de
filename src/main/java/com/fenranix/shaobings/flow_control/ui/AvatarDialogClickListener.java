package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.widget.DialogFactory;

/**
 * 头像对话框点击
 */
class AvatarDialogClickListener implements View.OnClickListener {
    final UserCenterActivity activity;

    AvatarDialogClickListener(UserCenterActivity paramUserCenterActivity) {
        this.activity = paramUserCenterActivity;
    }

    public void onClick(View paramView) {
        DialogFactory.showAvatarDialog(this.activity);
    }
}
