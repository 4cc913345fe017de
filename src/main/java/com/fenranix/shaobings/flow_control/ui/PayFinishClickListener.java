/*
 * Closes the pay screen on click; PayActivity attaches it to the navigation icon.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class PayFinishClickListener implements View.OnClickListener {
	
	final PayActivity activity;
	
	PayFinishClickListener(final PayActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
