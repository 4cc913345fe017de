/*
 * Click listener that holds the settings activity but has an empty onClick, so a click on its view
 * does nothing.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class SettingEmptyClickListener implements View.OnClickListener {
	
	final SettingActivity activity;
	
	SettingEmptyClickListener(final SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
	}
}
