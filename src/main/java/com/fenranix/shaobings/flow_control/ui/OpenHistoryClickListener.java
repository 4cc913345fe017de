/*
 * Opens the lucky-number history screen on click by passing
 * FlowCornGameLuckNumHistoryActivity.class to the static FlowCornGameLuckNumActivity.launch
 * helper.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class OpenHistoryClickListener implements View.OnClickListener {

	final FlowCornGameLuckNumActivity activity;

	OpenHistoryClickListener(FlowCornGameLuckNumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		FlowCornGameLuckNumActivity.launch(activity.context, FlowCornGameLuckNumHistoryActivity.class);
	}
	
	
}
