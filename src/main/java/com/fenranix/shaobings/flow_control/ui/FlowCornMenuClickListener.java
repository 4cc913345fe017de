/*
 * On click, opens FlowCornGetMenuActivity through the static launch call, starting it from the
 * exchange activity's context.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

/**
 * 流量币点击事件的监听器
 */
class FlowCornMenuClickListener implements View.OnClickListener {

    final FlowCornExchangeActivity activity;

    FlowCornMenuClickListener(FlowCornExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FlowCornExchangeActivity.launch(activity.context, FlowCornGetMenuActivity.class);
    }
}
