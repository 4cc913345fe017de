/*
 * OK handler for MessageDialog: it dismisses first, then, if a handler was supplied, posts it an
 * empty Message whose what is 0 so the caller learns OK was pressed.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class OkClickListener implements View.OnClickListener {
	private final Handler handler;
	private final MessageDialog dialog;
	
	OkClickListener(MessageDialog dialog, Handler handler) {
		this.dialog = dialog;
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (handler != null) {
			handler.sendMessage(new Message());
		}
	}
}
