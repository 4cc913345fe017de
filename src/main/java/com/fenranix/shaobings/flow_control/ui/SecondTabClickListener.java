/*
 * Selects the second tab of FlowCornDetailActivity: the tabs are reset, tabSecond gets the line_bg
 * underline, currentTab becomes 1 and the tab is reloaded.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import com.fenranix.shaobings.flow_control.R;

/**
 * 流量零存详情的第二条Tab点击监听器
 */
class SecondTabClickListener implements View.OnClickListener {
    final FlowCornDetailActivity activity;

    SecondTabClickListener(FlowCornDetailActivity paramFlowCornDetailActivity) {
        this.activity = paramFlowCornDetailActivity;
    }

    public void onClick(View paramView) {
        this.activity.setTabBackgrounds();
        this.activity.tabSecond.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.line_bg));

        // Index 1 stands for this tab; the first and third listeners use 0 and 2.
        this.activity.currentTab = 1;
        this.activity.loadCurrentTab();
    }
}
