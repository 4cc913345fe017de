package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    final FlowListFragment fragment;

    PullRefreshListener(final FlowListFragment fragment) {
        this.fragment = fragment;
    }

    // Pull down: restart paging of the current tab and reload from the first page.
    @Override
    public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
        fragment.pageNums[fragment.selectedTab] = 0;
        fragment.itemLists.set(fragment.selectedTab, new ArrayList<>());
        fragment.loadPage(fragment.sortOrders[fragment.selectedTab], fragment.pageNums[fragment.selectedTab], null);
    }

    // Pull up: load the next page of the current tab.
    @Override
    public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
        fragment.loadPage(fragment.sortOrders[fragment.selectedTab], fragment.pageNums[fragment.selectedTab], null);
    }
}
