/*
 * Handles the OK click of a ConfirmDialog: the callback, if any, receives an empty string before
 * the dialog is dismissed, so it runs while the dialog is still shown.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.view.View;

import com.fenranix.shaobings.flow_control.utils.async.Callback;

class ConfirmDialogOkListener implements View.OnClickListener {
	final ConfirmDialog dialog;
	private final Callback callback;
	
	ConfirmDialogOkListener(ConfirmDialog dialog, Callback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		if(null != callback) {
			callback.onHandle("");
		}
		dialog.dismiss();
	}
}
