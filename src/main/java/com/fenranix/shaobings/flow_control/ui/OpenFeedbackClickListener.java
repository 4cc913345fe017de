/*
 * Click listener that opens the feedback screen, handing FeedbackActivity and the settings
 * activity's context to SettingActivity.launch.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class OpenFeedbackClickListener implements View.OnClickListener {
	
final SettingActivity activity;
	
	OpenFeedbackClickListener(final SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
		SettingActivity.launch(activity.context,
				FeedbackActivity.class);
	}
}
