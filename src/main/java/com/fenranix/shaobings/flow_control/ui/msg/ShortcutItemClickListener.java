/*
 * Opens the chat screen for the tapped conversation and passes the sender's token and name from
 * the adapter's JSON row as extras. A row missing either key throws and is only logged, so nothing
 * opens.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class ShortcutItemClickListener implements AdapterView.OnItemClickListener{
	final ShortcutActivity activity;

	ShortcutItemClickListener(ShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			JSONObject conversation = (JSONObject) activity.adapter.getItem(position);
			Bundle extras = new Bundle();
			extras.putString("_FROM_TOKEN", conversation.getString("_FROM_TOKEN"));
			extras.putString("_FROM_NAME", conversation.getString("_FROM_NAME"));
			activity.startWithExtras(ChatListActivity.class, extras);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
