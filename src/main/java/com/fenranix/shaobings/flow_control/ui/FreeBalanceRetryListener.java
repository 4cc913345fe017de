/*
 * Shows the message string it receives as a long toast on the exchange activity's context and does
 * nothing more, so the exchange screen stays as it was.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.async.Callback;

/**
 * 流量币支付失败：提示后可重新兑换
 */
class FreeBalanceRetryListener extends Callback<String> {
	final GameCornExchangeActivity activity;

	FreeBalanceRetryListener(GameCornExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHandle(String result) {
		Toast.makeText(activity.context, result, Toast.LENGTH_LONG).show();
	}
}
