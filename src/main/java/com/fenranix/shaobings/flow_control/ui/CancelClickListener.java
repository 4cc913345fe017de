/*
 * Closes the purchase confirmation dialog when its cancel button is clicked, without starting any
 * payment.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final PurchaseConfirmDialog dialog;

	CancelClickListener(PurchaseConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}

}
