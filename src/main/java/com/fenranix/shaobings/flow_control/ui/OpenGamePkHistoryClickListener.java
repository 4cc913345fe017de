/*
 * Click listener that opens the PK history screen by passing FlowCornGamePkHistoryActivity and the
 * owning activity's context to GamePkBaseActivity.launch.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class OpenGamePkHistoryClickListener implements View.OnClickListener {
	
final GamePkBaseActivity activity;
	
	OpenGamePkHistoryClickListener(final GamePkBaseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
		GamePkBaseActivity.launch(activity.context,
				FlowCornGamePkHistoryActivity.class);
	}
}
