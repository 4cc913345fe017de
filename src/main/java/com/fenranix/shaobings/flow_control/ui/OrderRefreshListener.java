/*
 * Pull-to-refresh handler for the order list: both directions reload the current order type
 * through loadOrders with a new spinner dialog, differing only in the order id passed.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.ListView;

import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 订单列表下拉刷新、上拉加载下一页
 */
class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final MyOrderListActivity activity;

	OrderRefreshListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Integer.MAX_VALUE stands where pull-up passes the current tab's last order id.
		activity.loadOrders(activity.currentType, Integer.MAX_VALUE, DialogFactory.createSpinner(activity.context));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadOrders(activity.currentType, activity.lastOrderId(activity.currentTab), DialogFactory.createSpinner(activity.context));
	}
}
