/*
 * Header of the flow-coin menu: opens FlowCornExchangeActivity, the same screen that position 0 of
 * MenuItemClickListener opens.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

/**
 * 流量币菜单头部：去兑换流量
 */
class MenuExchangeListener implements View.OnClickListener {
    final FlowCornMenuActivity activity;

    MenuExchangeListener(FlowCornMenuActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        FlowCornMenuActivity.launch(this.activity.context, FlowCornExchangeActivity.class);
    }
}
