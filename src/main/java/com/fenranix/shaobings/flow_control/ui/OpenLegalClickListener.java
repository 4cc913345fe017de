/*
 * Click listener that opens the user agreement screen by passing UserAgreementActivity and the
 * owner's context to SettingActivity.launch.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class OpenLegalClickListener implements View.OnClickListener {
	
final SettingActivity activity;
	
	OpenLegalClickListener(final SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
		SettingActivity.launch(activity.context,
				UserAgreementActivity.class);
	}
}
