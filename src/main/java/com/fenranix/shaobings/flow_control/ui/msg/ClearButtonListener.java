package com.fenranix.shaobings.flow_control.ui.msg;

import android.view.View;

import com.fenranix.shaobings.flow_control.ui.msg.adapter.ConversationAdapter;

class ClearButtonListener implements View.OnClickListener {
	final ShortcutActivity activity;

	ClearButtonListener(ShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.store.clearAll();
		activity.adapter = new ConversationAdapter(activity, activity.store.listFroms());
		activity.adapter.notifyDataSetChanged();
	}
}
