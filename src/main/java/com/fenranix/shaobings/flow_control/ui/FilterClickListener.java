/*
 * Toggles on the filter text's tag: Integer 0 calls showLoadingState, while any other tag, null
 * included, calls hideLoadingState.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

/**
 * 标题：展开或收起订单类型列表
 */
class FilterClickListener implements View.OnClickListener {
	final MyOrderListActivity activity;

	FilterClickListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Integer.valueOf(0).equals(activity.filterText.getTag())) {
			activity.showLoadingState();
		} else {
			activity.hideLoadingState();
		}
	}
}
