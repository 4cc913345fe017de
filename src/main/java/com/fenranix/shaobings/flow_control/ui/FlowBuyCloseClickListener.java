/*
 * Click handler that closes FlowBuyActivity by calling finish() on it.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

/**
 * 流量购买页关闭按钮点击事件
 */
class FlowBuyCloseClickListener implements View.OnClickListener {
    final FlowBuyActivity activity;

    FlowBuyCloseClickListener(FlowBuyActivity paramFlowBuyActivity) {
        this.activity = paramFlowBuyActivity;
    }

    public void onClick(View paramView) {
        this.activity.finish();
    }
}
