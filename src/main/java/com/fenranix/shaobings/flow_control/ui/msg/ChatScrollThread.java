package com.fenranix.shaobings.flow_control.ui.msg;

import android.widget.ListView;

class ChatScrollThread extends Thread {
	final ChatMessageReceiver receiver;

	ChatScrollThread(ChatMessageReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run() {
		((ListView) receiver.activity.listView.getRefreshableView()).smoothScrollToPosition(0);
	}
}
