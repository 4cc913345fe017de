/*
 * When clicked, submits the selected lucky number as a string, or shows a short prompt when no
 * number is selected.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.Toast;

class SubmitLuckNumClickListener implements View.OnClickListener {

	final FlowCornGameLuckNumActivity activity;

	SubmitLuckNumClickListener(FlowCornGameLuckNumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// A negative selectedNumber means nothing is chosen; 0 and above are sent as text, so 7
		// becomes "7".
		if (activity.selectedNumber < 0) {
			Toast.makeText(activity.context, "请选择幸运号",
					Toast.LENGTH_SHORT).show();
		} else {
		    activity.submitGuess(String.valueOf(activity.selectedNumber));
		}
	}
	
	
}
