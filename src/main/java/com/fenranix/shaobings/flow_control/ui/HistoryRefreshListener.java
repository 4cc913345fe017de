/*
 * Reloads the lucky-number history from pull-to-refresh gestures by calling activity.loadHistory
 * with a starting id.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2  {

	final FlowCornGameLuckNumHistoryActivity activity;

	HistoryRefreshListener(FlowCornGameLuckNumHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadHistory(Integer.MAX_VALUE);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pull-up continues from the id of the adapter's last item, so it needs getLastItem to
		// return an item.
		activity.loadHistory(activity.adapter.getLastItem().getId());
	}
}
