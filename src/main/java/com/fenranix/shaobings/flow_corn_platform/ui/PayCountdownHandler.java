/*
 * Updates the pay button from countdown messages. Code 1 shows the seconds left, code 2 marks the
 * order as timed out and starts a pay result query, and code 3 restores the plain label.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.os.Handler;
import android.os.Message;

class PayCountdownHandler extends Handler {
	final FlowCornZhiNengGou1 activity;

	PayCountdownHandler(FlowCornZhiNengGou1 activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.payButton.setText("支付(" + activity.countdownSeconds + "s)");
			break;
		case 2:
			// Forces the count to zero and disables the button before querying, so the timed-out
			// order cannot be paid from this screen.
			activity.countdownSeconds = 0;
			activity.payButton.setClickable(false);
			activity.payButton.setText("支付超时,订单已经取消");
			activity.payButton.setAlpha(0.8f);
			activity.queryPayResult(activity, activity.productOrderId,	false);
			break;
		case 3:
			activity.payButton.setText("支付");
			break;
		}
	}
}
