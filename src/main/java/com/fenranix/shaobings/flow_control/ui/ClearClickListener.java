/*
 * On click, opens GameCornExchangeHistoryActivity through BaseActivity.launch using the exchange
 * activity's context; the clicked view is ignored.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

/**
 * 标题栏右侧：打开兑换记录
 */
class ClearClickListener implements View.OnClickListener {
	final GameCornExchangeActivity activity;

	ClearClickListener(GameCornExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BaseActivity.launch(activity.context, GameCornExchangeHistoryActivity.class);
	}
}
