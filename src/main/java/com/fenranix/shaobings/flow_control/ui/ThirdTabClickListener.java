/*
 * Selects the third tab of FlowCornDetailActivity: the tabs are reset, tabThird gets the line_bg
 * underline, currentTab becomes 2 and the tab is reloaded.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import com.fenranix.shaobings.flow_control.R;

/**
 * 流量零存详情的第三条Tab点击监听器
 */
class ThirdTabClickListener implements View.OnClickListener {
    final FlowCornDetailActivity activity;

    ThirdTabClickListener(FlowCornDetailActivity paramFlowCornDetailActivity) {
        this.activity = paramFlowCornDetailActivity;
    }

    public void onClick(View paramView) {
        this.activity.setTabBackgrounds();
        this.activity.tabThird.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.line_bg));

        // Pull-to-refresh then passes this index 2 to loadRecords for this tab.
        this.activity.currentTab = 2;
        this.activity.loadCurrentTab();
    }
}
