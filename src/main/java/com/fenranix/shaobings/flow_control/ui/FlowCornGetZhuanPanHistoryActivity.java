/*
 * Shows the prize-winners list and loads it asynchronously: once at creation, and again on demand
 * from a query listener. loadPrizes takes a phone string and shows a spinner, then passes the
 * phone to SpinHistoryTask and the dialog to SpinHistoryCallback. The list starts with an empty
 * PrizeListAdapter, so views must be bound before the first load.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.adapter.PrizeListAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;

public class FlowCornGetZhuanPanHistoryActivity extends TitleActivity {
	ListView listView;
	EditText searchInput;
	/**
	 * Gets QueryHistoryClickListener in initListeners, the only listener this class sets.
	 */
	private TextView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_flowcornget_zhuanpan_history_content);
		super.onCreate(savedInstanceState);
		initViews();
		initListeners();

		// First load, passing an empty phone string.
		loadPrizes("");
	}

	public void loadPrizes(String phone) {
		LoadingDialog loading = DialogFactory.createSpinner(context);
		loading.show();

		AsyncUtil.goAsync(new SpinHistoryTask(
				FlowCornGetZhuanPanHistoryActivity.this, phone),
				new SpinHistoryCallback(
						FlowCornGetZhuanPanHistoryActivity.this, loading));
	}

	@Override
	public String getTitleText() {
		return "获奖名单";
	}

	@Override
	public String getActionText() {
		return "返回";
	}

	public void initViews() {
		backButton = (TextView) findViewById(R.id.flow_corn_get_zhuan_pan_history_back_btn);
		searchInput = (EditText) findViewById(R.id.flow_corn_get_zhuanpan_history_edit_view);
		listView = (ListView) findViewById(R.id.flow_info_listview);
		// The adapter is not kept in a field; it can be reached again through
		// listView.getAdapter().
		PrizeListAdapter adapter = new PrizeListAdapter(context,
				new ArrayList<>());
		listView.setAdapter(adapter);
	}

	public void initListeners() {
		backButton
				.setOnClickListener(new QueryHistoryClickListener(
						FlowCornGetZhuanPanHistoryActivity.this));
	}
}
