/*
 * Confirmation dialog that renders an HTML-formatted message and wires its OK and cancel buttons
 * to listeners carrying the confirm and cancel callbacks; the back key can also close it.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

class ConfirmDialog extends LoadingDialog {
	private final String message;
	private final Callback cancelCallback;
	private final Callback confirmCallback;
	
	/**
	 * The int named message is handed to the superclass as the layout resource; DialogFactory
	 * passes R.layout.dialog_confirm there.
	 */
	ConfirmDialog(Context context, int message, int theme, String msg, Callback cancelCallback, Callback yesCallback) {
		super(context, message, theme);
		this.message = msg;
		this.cancelCallback = cancelCallback;
		this.confirmCallback = yesCallback;
	}

	@Override
	public void initView() {
		TextView messageText = (TextView) findViewById(R.id.dialog_common_message);
		messageText.setText(Html.fromHtml(message));
		findViewById(R.id.dialog_common_ok).setOnClickListener(new ConfirmDialogOkListener(this, confirmCallback));
		findViewById(R.id.dialog_common_cancel).setOnClickListener(new ConfirmDialogCancelListener(this, cancelCallback));
		setCancelable(true);
		return;
	}

	/**
	 * Does nothing extra when the dialog closes.
	 */
	@Override
	public void onDismiss() {
	}
}
