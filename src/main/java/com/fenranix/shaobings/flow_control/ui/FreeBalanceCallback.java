/*
 * Ignores the payment result and starts the activity's game-coin exchange for the paid amount.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

/**
 * 流量币支付成功后兑换游戏币
 */
class FreeBalanceCallback extends Callback<String> {
	final GameCornExchangeActivity activity;
	private final String amount;
	private final LoadingDialog dialog;

	FreeBalanceCallback(GameCornExchangeActivity activity, String amount, LoadingDialog dialog) {
		this.activity = activity;
		this.amount = amount;
		this.dialog = dialog;
	}

	@Override
	public void onHandle(String result) {
		int amountValue = Integer.parseInt(amount);
		// Amount "5" with exchangeable 10 sends 50, then 5; a non-integer amount throws in
		// parseInt.
		activity.requestExchange(dialog, amountValue * activity.exchangeable, amountValue, "流量币兑换游戏币");
	}
}
