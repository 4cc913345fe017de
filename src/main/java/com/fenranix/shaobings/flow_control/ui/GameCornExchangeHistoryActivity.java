/*
 * Shows a history of coin exchange records in a list that is built empty at start. On create, the
 * screen shows a spinner and fetches the records in the background. The spinner is passed to the
 * result callback so it can be closed when the fetch ends.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.adapter.FlowRecordAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;

public class GameCornExchangeHistoryActivity extends TitleActivity {

	private PullToRefreshListView historyList;
	FlowRecordAdapter historyAdapter;

	@Override
	public String getTitleText() {
		return "";
	}

	@Override
	public String getActionText() {
		return "";
	}

	public void initViews() {
		historyList = (PullToRefreshListView) findViewById(R.id.list_view);
		// Pull-to-refresh is turned off, so the list loads only once, from onCreate.
		historyList.setMode(Mode.DISABLED);
		// Starts with an empty list so the adapter exists before HistoryResultCallback supplies
		// the records.
		historyAdapter = new FlowRecordAdapter(context, new ArrayList<>());
		historyList.setAdapter(historyAdapter);
	}

	public void initListeners() {

	}

	public void loadHistory() {
		final LoadingDialog dialog = DialogFactory.createSpinner(context);
		dialog.show();
		AsyncUtil.goAsync(new HistoryFetcher(this), new HistoryResultCallback(
				this, dialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate and before initViews looks up the list.
		setContentView(R.layout.activity_pullable_list);
		super.onCreate(savedInstanceState);
		initViews();
		initListeners();

		loadHistory();
	}
}
