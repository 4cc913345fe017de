/*
 * Pull-down on the home scroll view calls promptLogin when a login is stored. Otherwise it ends
 * the refresh at once so the indicator does not keep spinning, and pull-up does nothing.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.ScrollView;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 首页下拉刷新：重新获取账户流量（RefreshCallback 结束刷新）
 */
class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final HomeMainActivity activity;

    ScrollRefreshListener(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (UserInfo.isLogined(this.activity.context)) {
            this.activity.promptLogin(this.activity);
        } else {
            refreshView.onRefreshComplete();
        }
    }

    /**
     * Empty: pull-up has no action here.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }
}
