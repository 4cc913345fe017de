/*
 * Click listener that builds and shows a new NameEditDialog on each click, using the input layout
 * and the MyopicDialog style; the dialog keeps this listener as its owner so it can reach the
 * activity.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.R;

class ShowNameDialogClickListener implements View.OnClickListener {
	
	final UserCenterActivity activity;
	
	ShowNameDialogClickListener(final UserCenterActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(final View v) {
		NameEditDialog dialog = new NameEditDialog(this,activity.context, R.layout.view_dialog_input, R.style.MyopicDialog);
		dialog.show();
	}
}
