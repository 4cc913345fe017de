/*
 * Click listener on the settings screen whose only action is to call DbProxyApi.showFreeBalance
 * with the activity's context.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;

class SettingActionClickListener implements View.OnClickListener {
	
	final SettingActivity activity;
	
	SettingActionClickListener(final SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
		DbProxyApi.showFreeBalance(activity.context);
	}
}
