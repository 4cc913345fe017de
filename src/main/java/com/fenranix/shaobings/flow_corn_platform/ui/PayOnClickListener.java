/*
 * Starts payment by the method chosen in the pay adapter. Setting destroyed first stops
 * PayCountdownRunnable's loop, so the countdown posts code 3 instead of code 2 and does not run
 * the timeout query.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.widget.DialogFactory;

class PayOnClickListener implements View.OnClickListener {
    final FlowCornZhiNengGou1 activity;

    PayOnClickListener(FlowCornZhiNengGou1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
		// Any earlier dialog is closed before a new spinner replaces the reference, so it is not
		// left on screen.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		activity.destroyed = true;
				// Index 0 sends pay type 1 and index 1 sends pay type 2. Any other index shows a
				// toast, and by then destroyed is already set, so the countdown still stops.
				if (activity.payAdapter.getSelectedIndex() == 0) {
					activity.loadingDialog = DialogFactory.createSpinner(activity);
					activity.loadingDialog.show();
					activity.requestPurchase(activity,
							activity.productOrderId,
							activity.commission, 1);
				} else if (activity.payAdapter.getSelectedIndex() == 1) {
					activity.loadingDialog = DialogFactory.createSpinner(activity);
					activity.loadingDialog.show();
					activity.requestPurchase(activity,
							activity.productOrderId,
							activity.commission, 2);
				} else {
					Toast.makeText(activity, "请选择支付方式", Toast.LENGTH_SHORT)
							.show();
				}
	}
}
