/*
 * Dismisses an optional update dialog when its later button is clicked, with no other action.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.view.View;

class LaterClickListener implements View.OnClickListener {
	final UpdateDialog dialog;
	
	LaterClickListener(UpdateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
