/*
 * Click listener tied to a MessageAdapter; its onClick body is empty, so clicks trigger nothing.
 */
package com.fenranix.shaobings.flow_control.ui.msg.adapter;

import android.view.View;

class MessageClickListener implements View.OnClickListener {

	MessageAdapter adapter;

	MessageClickListener(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		
	}

}
