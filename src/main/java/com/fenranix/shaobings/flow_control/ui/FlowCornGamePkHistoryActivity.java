/*
 * Shows a pull-to-refresh list of PK game results. onCreate sets the layout and wires the list to
 * a PkResultAdapter that starts empty. It then shows a loading spinner and starts a history fetch
 * whose outcome is handed to PkHistoryCallback.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.adapter.PkResultAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;

public class FlowCornGamePkHistoryActivity extends TitleActivity {
	PullToRefreshListView listView;
	PkResultAdapter adapter;
	LoadingDialog loadingDialog;

	public void loadHistory(String mobile) {
		// AsyncUtil runs the callable and passes its outcome to the callback; both get this
		// activity and the same mobile value.
		AsyncUtil.goAsync(new FetchPkHistoryCallable(this, mobile),
				new PkHistoryCallback(this,mobile));
	}

	@Override
	public String getTitleText() {
		return "PK记录";
	}

	@Override
	public String getActionText() {
		return "在线PK";
	}

	public void initList() {
		listView = (PullToRefreshListView) findViewById(R.id.list);
		// BOTH lets the user pull from the top or the bottom, and either pull fires
		// PullRefreshListener.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PullRefreshListener(this));
		adapter = new PkResultAdapter(context, new ArrayList<>());
		listView.setAdapter(adapter);
		// The empty view shows while the adapter has no rows, which is the case right after this
		// method because the adapter starts with an empty list.
		listView.setEmptyView(findViewById(R.id.empty_view));
	}

	public void setupExtra() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so its views already exist when TitleActivity's
		// onCreate runs.
		setContentView(R.layout.flow_corn_game_pk_history);
		super.onCreate(savedInstanceState);
		initList();
		setupExtra();
		loadingDialog = DialogFactory.createSpinner(context);
		loadingDialog.show();
		loadHistory("");
	}

}
