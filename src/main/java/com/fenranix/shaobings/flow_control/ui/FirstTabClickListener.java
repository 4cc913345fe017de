/*
 * Selects the first tab of FlowCornDetailActivity: it resets the tab backgrounds, gives tabFirst
 * the line_bg drawable, sets currentTab to 0 and reloads that tab.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import com.fenranix.shaobings.flow_control.R;

/**
 * 第一个Tab点击事件
 */
class FirstTabClickListener implements View.OnClickListener {
    final FlowCornDetailActivity activity;

    FirstTabClickListener(FlowCornDetailActivity paramFlowCornDetailActivity) {
        this.activity = paramFlowCornDetailActivity;
    }

    public void onClick(View paramView) {
        this.activity.setTabBackgrounds();
        this.activity.tabFirst.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.line_bg));

        // The refresh listener also reads currentTab to decide which tab's records to load.
        this.activity.currentTab = 0;
        this.activity.loadCurrentTab();
    }
}
