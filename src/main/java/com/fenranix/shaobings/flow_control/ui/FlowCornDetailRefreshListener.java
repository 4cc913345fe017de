package com.fenranix.shaobings.flow_control.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 流量零存详细刷新事件
 */
class FlowCornDetailRefreshListener implements com.handmark.pulltorefresh.library.j {
    final FlowCornDetailActivity activity;

    FlowCornDetailRefreshListener(FlowCornDetailActivity paramFlowCornDetailActivity) {
        this.activity = paramFlowCornDetailActivity;
    }

    public void a(PullToRefreshBase paramPullToRefreshBase) {
        this.activity.loadRecords(this.activity.currentTab, null, 2147483647);
    }

    public void b(PullToRefreshBase paramPullToRefreshBase) {
        this.activity.loadRecords(this.activity.currentTab, null, this.activity.getLastRecordId(this.activity.currentTab));
    }
}
