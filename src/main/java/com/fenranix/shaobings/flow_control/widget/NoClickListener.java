/*
 * Closes the password-reset prompt when its No button is clicked, and does nothing else.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.view.View;

class NoClickListener implements View.OnClickListener {
	final ForgetPwdDialog dialog;
	
	NoClickListener(ForgetPwdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
