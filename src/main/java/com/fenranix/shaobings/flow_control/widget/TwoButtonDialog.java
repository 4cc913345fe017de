/*
 * Generic two-button dialog: it shows a plain-text title and message, labels both buttons with
 * caller text, and routes each click through a listener holding its own callback. Cancelability is
 * left to the caller, and DialogFactory sets it to true.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

class TwoButtonDialog extends LoadingDialog {
	private final String title;
	private final String message;
	private final String cancelText;
	private final String confirmText;
	private final Callback cancelCallback;
	private final Callback confirmCallback;
	
	/**
	 * Texts and callbacks pair by role: cancelText and cancelCallback belong to
	 * dialog_common_cancel, while confirmText and confirmCallback belong to dialog_common_ok.
	 */
	TwoButtonDialog(Context context, int layoutId, int theme, String title, String message, String cancelText, String confirmText, Callback cancelCallback, Callback confirmCallback) {
		super(context, layoutId, theme);
		this.title = title;
		this.message = message;
		this.cancelText = cancelText;
		this.confirmText = confirmText;
		this.cancelCallback = cancelCallback;
		this.confirmCallback = confirmCallback;
	}

	@Override
	public void initView() {
		TextView titleText = (TextView) findViewById(R.id.dialog_common_title);
		titleText.setText(title);
		TextView messageText = (TextView) findViewById(R.id.dialog_common_message);
		// The message is set as plain text, unlike in MessageDialog, so any markup in it is shown
		// literally.
		messageText.setText(message);
		
		Button cancelButton = (Button) findViewById(R.id.dialog_common_cancel);
		cancelButton.setText(cancelText);
		findViewById(R.id.dialog_common_cancel).setOnClickListener(new CancelCallbackListener(this, cancelCallback));
		Button confirmButton = (Button) findViewById(R.id.dialog_common_ok);
		confirmButton.setText(confirmText);
		findViewById(R.id.dialog_common_ok).setOnClickListener(new ConfirmCallbackListener(this, confirmCallback));
	}
}
