/*
 * Turns payment messages posted to the activity's resultHandler into UI updates. Message what 1
 * carries a raw payment result string; its status sets the activity's paid flag, which handleBack
 * reads to decide whether leaving must cancel the order. What 2 carries a check result that is
 * only shown in a toast. Both cases close loadingDialog, and any other what value is ignored.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;
import com.fenranix.shaobings.flow_corn_platform.R;

class PayResultHandler extends Handler {
        final PayZfbActivity2 activity;

        PayResultHandler(PayZfbActivity2 activity) {
                super();
                this.activity = activity;
        }

        @Override
        public void handleMessage(Message message) {
                switch (message.what) {
                        case 1: {
                                // message.obj must be a String here; any other object type throws
                                // ClassCastException.
                                com.alipay.sdk.pay.demo.PayResult payResult = new com.alipay.sdk.pay.demo.PayResult((String)message.obj);
                                // The value returned by getResult is discarded; only the status
                                // code drives the branches below.
                                payResult.getResult();
                                String status = payResult.getResultStatus();
                                // "9000": paid, "8000": result still being confirmed
                                if (TextUtils.equals(status, "9000")) {
                                        if (this.activity.loadingDialog != null) {
                                                this.activity.loadingDialog.dismiss();
                                        }
                                        // handlePaySuccess gets the order id, and the
                                        // FLOW_CONTROL.PAY_SUCCESS broadcast lets any registered
                                        // receivers react to the payment.
                                        this.activity.handlePaySuccess(this.activity.productOrderId);
                                        this.activity.paid = true;
                                        this.activity.sendBroadcast(new Intent("FLOW_CONTROL.PAY_SUCCESS"));
                                } else if (TextUtils.equals(status, "8000")) {
                                        // A pending result also counts as paid, so back does not
                                        // cancel the order. The pay button is then removed (8 is
                                        // View.GONE) so it cannot be tapped again.
                                        this.activity.paid = true;
                                        this.activity.showMessage("\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d", this.activity.getResources().getDrawable(R.drawable.icon_zfb_seccess));
                                        this.activity.findViewById(R.id.pay).setVisibility(8);
                                } else {
                                        // Any other status, including null, since TextUtils.equals
                                        // accepts null, leaves paid false, so backing out still
                                        // sends a cancel.
                                        this.activity.paid = false;
                                        this.activity.showMessage("\u652f\u4ed8\u5931\u8d25", this.activity.getResources().getDrawable(R.drawable.icon_zfb_wrong));
                                }
                                // Runs for every case-1 outcome; for 9000 this repeats the dismiss
                                // done above.
                                if (this.activity.loadingDialog != null) {
                                        this.activity.loadingDialog.dismiss();
                                }
                                break;
                        }
                        case 2: {
                                // Short toast (duration 0) with the string form of message.obj
                                // appended.
                                Toast.makeText(this.activity, "\u68c0\u67e5\u7ed3\u679c\u4e3a\uff1a" + message.obj, 0).show();
                                if (this.activity.loadingDialog != null) {
                                        this.activity.loadingDialog.dismiss();
                                }
                                break;
                        }
                        default: {
                                break;
                        }
                }
        }
}
