/*
 * Handler that ignores the message code and puts the String from msg.obj into the activity's
 * agreement text view, on the handler's own thread.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Handler;
import android.os.Message;

class UserAgreementHandler extends Handler {

	final UserAgreementActivity activity;

	UserAgreementHandler(final UserAgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {

		String allString = (String) msg.obj;
		activity.agreementText.setText(allString);
	}
}
