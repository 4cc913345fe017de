/*
 * For each message broadcast, looks up the sender's conversation record by the _FROM_TOKEN extra.
 * The adapter then adds a row or refreshes the existing one, so the open list updates without a
 * reload.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

class ShortcutMessageReceiver extends BroadcastReceiver {
	final ShortcutActivity activity;

	ShortcutMessageReceiver(ShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String fromToken = intent.getStringExtra("_FROM_TOKEN");
			JSONObject message = activity.store.getFromByToken(fromToken);
			activity.adapter.addOrUpdateConversation(message);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
