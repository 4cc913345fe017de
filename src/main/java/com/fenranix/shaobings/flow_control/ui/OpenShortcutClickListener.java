/*
 * Click listener on the user center screen that opens ShortcutActivity from the msg subpackage,
 * using UserCenterActivity.launch and the owning activity's context.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.ui.msg.ShortcutActivity;

class OpenShortcutClickListener implements View.OnClickListener {
	
	final UserCenterActivity activity;
	
	OpenShortcutClickListener(final UserCenterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View view) {
		UserCenterActivity.launch(activity.context,
				ShortcutActivity.class);
	}
}
