/*
 * Click listener that shows the forgot-password dialog from DialogFactory, passing the settings
 * activity itself rather than its context field.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.widget.DialogFactory;

class SettingDialogClickListener implements View.OnClickListener {
	
final SettingActivity activity;
	
	SettingDialogClickListener(final SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
		DialogFactory.showForgetPwdDialog(activity);
	}
}
