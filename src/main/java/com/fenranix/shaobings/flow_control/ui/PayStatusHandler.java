/*
 * A message with what 1 schedules another handlePaySuccess call for the activity's current
 * productOrderId three seconds later; other messages are ignored.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 订单仍在支付中时，稍后再查一次订单状态。
 */
class PayStatusHandler extends Handler {

	final PayActivity activity;

	PayStatusHandler(final PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (msg.what == 1) {
			postDelayed(new Runnable() {
				@Override
				public void run() {
					activity.handlePaySuccess(activity.productOrderId);
				}
			}, 3000);
		}
	}
}
