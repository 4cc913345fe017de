/*
 * Single-button message dialog that shows a plain-text title and an HTML-rendered message; its OK
 * button closes it and optionally signals a handler through OkClickListener.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;

class MessageDialog extends LoadingDialog {
	private final String message;
	private final String title;
	private final Handler handler;
	
	MessageDialog(Context context, int message, int theme, String title, String msg, Handler handler) {
		super(context, message, theme);
		this.title = title;
		this.message = msg;
		this.handler = handler;
	}

	@Override
	public void initView() {
		TextView titleText = (TextView) findViewById(R.id.dialog_common_title);
		titleText.setText(title);
		TextView messageText = (TextView) findViewById(R.id.dialog_common_message);
		// Html.fromHtml interprets tags in message, so callers may pass formatted markup.
		messageText.setText(Html.fromHtml(message));
		Button ok = (Button) findViewById(R.id.dialog_common_ok);
		
		ok.setOnClickListener(new OkClickListener(this, handler));
		// The back key also closes the dialog, without going through OkClickListener.
		setCancelable(true);
		return;
	}
}
