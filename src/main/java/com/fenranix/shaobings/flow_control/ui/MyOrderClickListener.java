/*
 * Click handler that opens MyOrderListActivity from the user center through
 * UserCenterActivity.launch, using the activity's context.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

/**
 * 点击我的订单的点击事件
 */
class MyOrderClickListener implements View.OnClickListener {
    final UserCenterActivity activity;

    MyOrderClickListener(UserCenterActivity paramUserCenterActivity) {
        this.activity = paramUserCenterActivity;
    }

    public void onClick(View paramView) {
        UserCenterActivity.launch(this.activity.context, MyOrderListActivity.class);
    }
}
