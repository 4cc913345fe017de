/*
 * Click listener that starts the default share flow through ShareUtils.shareDefault with the
 * settings activity's context.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.utils.ShareUtils;

class SettingUtilClickListener implements View.OnClickListener {
	
final SettingActivity activity;
	
	SettingUtilClickListener(final SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
		ShareUtils.shareDefault(activity.context);
	}
}
