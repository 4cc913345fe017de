/*
 * Turns pull gestures on the record list into loadRecords calls for the tab in currentTab, with
 * null as the middle argument: a pull down passes Integer.MAX_VALUE as the last argument, and a
 * pull up passes that tab's getLastRecordId instead.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 流量零存详细刷新事件
 */
class FlowCornDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final FlowCornDetailActivity activity;

    FlowCornDetailRefreshListener(FlowCornDetailActivity paramFlowCornDetailActivity) {
        this.activity = paramFlowCornDetailActivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase) {
        this.activity.loadRecords(this.activity.currentTab, null, Integer.MAX_VALUE);
    }

    public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase) {
        this.activity.loadRecords(this.activity.currentTab, null, this.activity.getLastRecordId(this.activity.currentTab));
    }
}
