/*
 * Handles the same pull gestures as HistoryRefreshListener: a pull-down reloads history from the
 * start, and a pull-up pages on from the last row. It reaches the fragment through
 * TabSwitchListener's fragment field.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TabRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final TabSwitchListener tabListener;

    TabRefreshListener(TabSwitchListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        tabListener.fragment.loadHistoryMatches(tabListener.fragment.mobile, "");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        // Uses the adapter's last row's mtime as the cursor, so the history callback appends the
        // page instead of clearing.
        tabListener.fragment.loadHistoryMatches(tabListener.fragment.mobile, tabListener.fragment.historyAdapter.getLastItem().getMtime());
    }
}
