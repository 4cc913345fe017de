/*
 * Row click listener that flips the checkbox inside the clicked view and stores the new state
 * under the preference key setting_show_flow_over_each_day.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.CheckBox;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;

class FlowOverEachDayToggleClickListener implements View.OnClickListener {
	
final SettingActivity activity;
	
	FlowOverEachDayToggleClickListener(final SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View view) {
		CheckBox check = (CheckBox)view.findViewById(R.id.checkBoxId);
		check.setChecked(!check.isChecked());
		// The value is read after the flip, so the stored preference matches what the checkbox now
		// shows.
		PreferenceUtils.getInstance(activity.context).putBoolean("setting_show_flow_over_each_day",check.isChecked());
	}
}
