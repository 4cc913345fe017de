/*
 * Handler for the user center screen: code 1 sets the name view to the String in msg.obj, and code
 * 2 starts the avatar upload on the activity.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Handler;
import android.os.Message;

class UserCenterHandler extends Handler {

	final UserCenterActivity activity;

	UserCenterHandler(final UserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1:
			String name = (String) msg.obj;
			activity.nameView.setText(name);
			break;
		case 2:

			activity.uploadAvatar();

		default:
			break;
		}
	}

}
