/*
 * On a tab tap, marks the tab selected first and only then loads orders, so the load runs after
 * the selection has changed.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择订单类型
 */
class OrderTabItemClickListener implements AdapterView.OnItemClickListener {
	final MyOrderListActivity activity;

	OrderTabItemClickListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectTab(position);
		activity.loadCurrentOrders();
	}
}
