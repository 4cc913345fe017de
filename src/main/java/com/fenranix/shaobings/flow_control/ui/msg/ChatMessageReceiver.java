/*
 * Listens for message broadcasts while a chat screen is open. It acts only when the sender token
 * matches the shown conversation: it adds the message from the store, schedules a delayed scroll
 * and resets that sender's count.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import org.json.JSONObject;

class ChatMessageReceiver extends BroadcastReceiver {
	final ChatListActivity activity;

	ChatMessageReceiver(ChatListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// A broadcast without _FROM_TOKEN throws on equals, and the catch below only logs it.
			if (intent.getStringExtra("_FROM_TOKEN").equals(activity.fromToken)) {
				long id = intent.getLongExtra("_ID", 0);
				JSONObject message = activity.store.getMsgById(id);
				activity.adapter.addMessage(message, 0);
				new Handler().postDelayed(new ChatScrollThread(this), 500);
				activity.store.resetFromCount(activity.fromToken);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
