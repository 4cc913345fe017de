/*
 * Receives countdown messages and updates the pay button of the PayZfbActivity2 it holds. 0x01
 * shows the remaining seconds, 0x02 marks the order as timed out and cancels it, and 0x03 resets
 * the button label.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.os.Handler;
import android.os.Message;

class SellerOrderPayCountdownHandler extends Handler {
    final PayZfbActivity2 activity;

    SellerOrderPayCountdownHandler(PayZfbActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x01:
                // timeoutSeconds is read when the message is handled, not when it was posted. The
                // number shown can already be one lower than the value that was current at send
                // time.
                activity.payButton.setText("支付(" + activity.timeoutSeconds + "s)");
                break;
            case 0x02:
                // Zeroing the counter first stops any countdown loop that still tests
                // timeoutSeconds > 0. The button is then disabled before cancelOrder runs.
                activity.timeoutSeconds = 0;
                activity.payButton.setClickable(false);
                activity.payButton.setText("支付超时,订单已经取消");
                activity.payButton.setAlpha(0.8f);
                activity.cancelOrder(
                        activity,
                        activity.productOrderId, false);
                break;
            case 0x03:
                activity.payButton.setText("支付");
                break;
        }
    }
}
