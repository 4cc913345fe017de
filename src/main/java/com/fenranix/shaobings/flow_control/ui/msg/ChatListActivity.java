/*
 * Shows the stored messages of one sender, chosen by the "_FROM_TOKEN" and "_FROM_NAME" intent
 * extras. On create it resets that sender's count in MsgDao, fills a MessageAdapter with the
 * sender's messages and registers a ChatMessageReceiver for the "com.fenranix.shaobings.msg"
 * broadcast; onDestroy unregisters the receiver and closes the store.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.TitleActivity;
import com.fenranix.shaobings.flow_control.ui.msg.adapter.MessageAdapter;
import com.fenranix.shaobings.flow_control.ui.msg.cache.MsgDao;

public class ChatListActivity extends TitleActivity {

	/**
	 * Starts as an empty string so getTitleText returns no null before onCreate reads the extra,
	 * though the extra itself may be null.
	 */
	private String fromName = "";
	PullToRefreshListView listView;
	String fromToken;
	MsgDao store;
	private ChatMessageReceiver receiver;
	MessageAdapter adapter;

	@Override
	public String getTitleText() {
		return fromName;
	}

	@Override
	public String getActionText() {
		return "返回";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		adapter.onActivityResult(requestCode, resultCode, data, store);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_chat_list);

		// The extras are read before super.onCreate, so fromName is already set when the base
		// class runs.
		fromName = getIntent().getStringExtra("_FROM_NAME");
		fromToken = getIntent().getStringExtra("_FROM_TOKEN");

		super.onCreate(savedInstanceState);

		store = new MsgDao(this);
		store.resetFromCount(fromToken);

		listView = (PullToRefreshListView) findViewById(R.id.listView);
		adapter = new MessageAdapter(this, store.listMsgsByToken(fromToken), fromToken);
		listView.setAdapter(adapter);
		listView.getRefreshableView().setSelection(0); // 滚动到指定位置

		receiver = new ChatMessageReceiver(this);
		registerReceiver(receiver, new IntentFilter("com.fenranix.shaobings.msg"));
	}

	@Override
	protected void onDestroy() {
		// The null checks cover an onCreate that stopped before creating the receiver or store.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		if (store != null) {
			store.close();
		}
		super.onDestroy();
	}

}
