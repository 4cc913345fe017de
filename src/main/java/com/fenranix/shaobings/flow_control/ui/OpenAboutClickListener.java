/*
 * Click listener that opens the about screen by passing AboutActivity and the settings activity's
 * context to SettingActivity.launch.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class OpenAboutClickListener implements View.OnClickListener {
	
final SettingActivity activity;
	
	OpenAboutClickListener(final SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
		SettingActivity.launch(activity.context, AboutActivity.class);
	}
}
