/*
 * Pull-to-refresh listener for the history list. Pulling down calls loadHistory with an empty
 * string, and pulling up calls it with the stime of the adapter's last item as the paging
 * argument.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final FlowCornGamePkHistoryActivity activity;

    PullRefreshListener(FlowCornGamePkHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.activity.loadHistory("");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        this.activity.loadHistory(this.activity.adapter.getLastItem().getStime());
    }
}
