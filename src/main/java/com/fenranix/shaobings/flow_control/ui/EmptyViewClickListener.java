/*
 * Any click on the mask calls hideLoadingState on the order list activity; the clicked view itself
 * is ignored.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

/**
 * 点击类型列表外的遮罩：收起列表
 */
class EmptyViewClickListener implements View.OnClickListener {
	final MyOrderListActivity activity;

	EmptyViewClickListener(MyOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideLoadingState();
	}
}
