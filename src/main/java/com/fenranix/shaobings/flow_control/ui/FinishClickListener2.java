package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
	
	final PayBaseActivity activity;
	
	FinishClickListener2(final PayBaseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
