/*
 * Lists the user's past friend invitations, fetched once asynchronously when the activity is
 * created. initViews must run before loadHistory because it installs the adapter, initially empty,
 * that the list shows. loadHistory shows a spinner and passes it, with this activity, to
 * FriendRequestHistoryCallback.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.adapter.FriendRequestAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;

public class FlowCornGetRequestFriendHistoryActivity extends TitleActivity {
	private PullToRefreshListView listView;
	FriendRequestAdapter historyAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_flowcornget_addfriends_record_content);
		super.onCreate(savedInstanceState);

		initViews();
		prepare();
		loadHistory();
	}

	@Override
	public String getTitleText() {
		return "邀请好友记录";
	}

	@Override
	public String getActionText() {
		return "返回";
	}

	public void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.flow_info_listview);
		// Mode.DISABLED turns off the pull-to-refresh gestures, so the only load is the one
		// started in onCreate.
		listView.setMode(Mode.DISABLED);
		historyAdapter = new FriendRequestAdapter(context,
				new ArrayList<>());
		listView.setAdapter(historyAdapter);
	}

	public void prepare() {

	}

	public void loadHistory() {
		LoadingDialog loading = DialogFactory.createSpinner(context);
		loading.show();

		AsyncUtil.goAsync(new FriendRequestHistoryTask(
				FlowCornGetRequestFriendHistoryActivity.this),
				new FriendRequestHistoryCallback(
						FlowCornGetRequestFriendHistoryActivity.this, loading));
	}
}
