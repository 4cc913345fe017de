/*
 * Reloads the list page's current tab from the first page, without a spinner, each time the
 * tuoguan_success event it is registered for fires; arg is ignored.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;

class TuoGuanSuccessListener implements ActionCallback {
	final TuoGuanListActivity activity;

	TuoGuanSuccessListener(TuoGuanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(Object arg) {
		this.activity.loadList(this.activity.tabStatus, Integer.MAX_VALUE, null);
	}
}
