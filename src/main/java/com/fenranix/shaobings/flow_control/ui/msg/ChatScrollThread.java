/*
 * Scrolls the receiver's activity list smoothly back to its first row when run.
 */
package com.fenranix.shaobings.flow_control.ui.msg;

class ChatScrollThread extends Thread {
	final ChatMessageReceiver receiver;

	ChatScrollThread(ChatMessageReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run() {
		receiver.activity.listView.getRefreshableView().smoothScrollToPosition(0);
	}
}
