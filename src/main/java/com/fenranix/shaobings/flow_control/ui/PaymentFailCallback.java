/*
 * Ends a failed payment started by ConfirmPayClickListener by dismissing its spinner. The null
 * check lets this callback be built without a dialog.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class PaymentFailCallback extends Callback {

	final ConfirmPayClickListener parent;
	private final LoadingDialog dialog;

	PaymentFailCallback(ConfirmPayClickListener parent, LoadingDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onPayFailed(String msg) {
		if(dialog != null){
			dialog.dismiss();
		}
	}

	@Override
	public void onHandle(Object result) {
		this.onPayFailed((String) result);
	}
}
