/*
 * Click listener that closes the name-edit dialog it was built with, keeping nothing that was
 * typed.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
	
	final NameEditDialog dialog;
	
	DialogCancelClickListener(final NameEditDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View view) {
		dialog.dismiss();
	}
}
