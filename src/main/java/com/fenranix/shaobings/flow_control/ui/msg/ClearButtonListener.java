/*
 * Clears every stored message when the title's clear button is tapped, then rebuilds the
 * conversation list from the emptied store.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

import android.view.View;
import android.widget.ListView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.msg.adapter.ConversationAdapter;

class ClearButtonListener implements View.OnClickListener {
	final ShortcutActivity activity;

	ClearButtonListener(ShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.store.clearAll();
		// The adapter is rebuilt from listFroms and reattached, not cleared in place, so the list
		// shows whatever the store returns after clearAll.
		activity.adapter = new ConversationAdapter(activity, activity.store.listFroms());
		((ListView) activity.findViewById(R.id.listView)).setAdapter(activity.adapter);
		activity.adapter.notifyDataSetChanged();
	}
}
