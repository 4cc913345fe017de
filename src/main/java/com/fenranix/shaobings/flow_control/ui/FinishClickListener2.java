package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
	
	final PayActivity activity;
	
	FinishClickListener2(final PayActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
