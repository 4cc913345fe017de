/*
 * Handles a click on a TwoButtonDialog's cancel button: it notifies the optional callback with an
 * empty string, then dismisses the dialog.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.view.View;

import com.fenranix.shaobings.flow_control.utils.async.Callback;

class CancelCallbackListener implements View.OnClickListener {
	final TwoButtonDialog dialog;
	private final Callback callback;
	
	CancelCallbackListener(TwoButtonDialog dialog, Callback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		// A null callback is allowed, and the dialog still closes.
		if(null != callback) {
			callback.onHandle("");
		}
		dialog.dismiss();
	}
}
