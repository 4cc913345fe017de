/*
 * Click listener that calls SettingActivity.start with the owner's context and the flag set to
 * true.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class ToggleSettingClickListener implements View.OnClickListener {
	
final SettingActivity activity;
	
	ToggleSettingClickListener(final SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
		SettingActivity.start(activity.context,
				true);
	}
}
