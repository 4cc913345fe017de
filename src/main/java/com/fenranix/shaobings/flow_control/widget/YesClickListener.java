/*
 * Yes handler for the password-reset prompt: it passes the stored activity to
 * DbProxyApi.loginPribeTro, then dismisses the dialog.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.app.Activity;
import android.view.View;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;

class YesClickListener implements View.OnClickListener {
	private final Activity activity;
	final ForgetPwdDialog dialog;
	
	YesClickListener(ForgetPwdDialog dialog, Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This runs before dismiss, while the dialog is still shown.
		DbProxyApi.loginPribeTro(activity);
		dialog.dismiss();
	}

}
