/*
 * Starts payment with the method picked in the activity's pay-type list. Index 0 requests pay type
 * 1 and index 1 requests pay type 2, each behind a fresh spinner; any other index only shows a
 * toast asking the user to choose.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.widget.DialogFactory;

class PayConfirmClickListener implements View.OnClickListener {
    final PayZfbActivity2 activity;

    PayConfirmClickListener(PayZfbActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The old dialog is dismissed before loadingDialog is replaced; otherwise it would stay on
        // screen with no reference left to close it.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        // destroyed is set before the pay-type check, so it is true even when no request goes out.
        activity.destroyed = true;
        if (activity.payTypeAdapter.getSelectedIndex() == 0) {
            activity.loadingDialog = DialogFactory.createSpinner(activity);
            activity.loadingDialog.show();
            activity.requestPay(activity,
                    activity.sellId, activity.productOrderId, activity.num,
                    activity.money, activity.commission, 1);
        } else if (activity.payTypeAdapter.getSelectedIndex() == 1) {
            activity.loadingDialog = DialogFactory.createSpinner(activity);
            activity.loadingDialog.show();
            activity.requestPay(activity,
                    activity.sellId, activity.productOrderId, activity.num,
                    activity.money, activity.commission, 2);
        } else
            Toast.makeText(activity, "请选择支付方式", 0).show();
    }
}
