/*
 * Shows this month's per-app traffic list, leaving out this app and any package whose label can't
 * be resolved. onCreate queries monthly totals from TotalFlowDao. loadAppsFlow then binds the
 * views, queries AppFluxDao for the same month key, and builds the list adapter with a summed
 * traffic figure. bindListeners runs last because it needs the views that loadAppsFlow found. Any
 * exception during loading is printed and leaves the list and status text unset.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.old.AppsFlowBean;
import com.fenranix.shaobings.flow_control.bean.old.TotalSumBean;
import com.fenranix.shaobings.flow_control.database.AppFluxDao;
import com.fenranix.shaobings.flow_control.database.TotalFlowDao;
import com.fenranix.shaobings.flow_control.ui.adapter.AppsFlowAdapter;
import com.fenranix.shaobings.flow_control.utils.date.DateFormatUtil;

import java.util.ArrayList;

public class FlowUseDetailActivity extends TitleActivity {
	ListView listView; // 应用流量信息
	private ArrayList<TotalSumBean> totalSumList;
	TotalFlowDao totalSumDao;
	AppFluxDao appsFlowDao;
	private TextView clearButton;
	private TextView statusView;
	private View emptyView;

	/**
	 * Returns null when the package is not installed (NameNotFoundException) or the label is not a
	 * String instance (ClassCastException), because every exception is swallowed; loadAppsFlow
	 * treats null as an unknown app.
	 */
	private String getAppLabel(String pkgName) {
		String tr = null;
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(pkgName,
					PackageManager.GET_META_DATA);
			tr = (String) pm.getApplicationLabel(info);
		} catch (Exception e) {
		}
		return tr;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_usedetail_content);
		super.onCreate(savedInstanceState);
		loadTotalSums();
		loadAppsFlow();
		bindListeners();
	}

	private void loadTotalSums() {
		totalSumList = queryTotalSums();
	}

	@Override
	public String getTitleText() {
		return "流量去哪了";
	}

	@Override
	public String getActionText() {
		return "首页";
	}

	public ArrayList<TotalSumBean> queryTotalSums() {
		ArrayList<TotalSumBean> totalSumList = new ArrayList<TotalSumBean>();

		// The month key is the current time formatted by formatYearMonth, the same key
		// loadAppsFlow uses. The empty list created above is replaced by the DAO result.
		totalSumList = TotalFlowDao.getInstance(context).sumByMonth(""
				+ DateFormatUtil.formatYearMonth(System.currentTimeMillis()));

		return totalSumList;
	}

	public void loadAppsFlow() {
		clearButton = (TextView) findViewById(R.id.top_bar_right_txt);
		clearButton.setText("清空");
		this.statusView = (TextView) findViewById(R.id.scan_apps_status_text);
		this.emptyView = findViewById(R.id.scan_apps_load_status_container);
		// 应用使用详情
		listView = (ListView) findViewById(R.id.flow_info_listview);

		try {
			ArrayList<AppsFlowBean> list = AppFluxDao.getInstance(context)
					.queryMonthlyFlow(""
							+ DateFormatUtil
									.formatYearMonth(System.currentTimeMillis()));

			// -1 means this app's own package was not found; if it appears more than once, only
			// the last index is kept.
			int position = -1;
			// 无法获取应用名称的记录
			ArrayList<AppsFlowBean> apps = new ArrayList<AppsFlowBean>();
			long sum = 0;
			long wr = 0;
			long rd3 = 0;
			long wr3 = 0;
			for (int i = 0; i < list.size(); i++) {
				String pkgName = list.get(i).get_APP_PKG();
				
				if (pkgName != null && !pkgName.equals("")
						&& pkgName.equals(context.getPackageName())) {
					position = i;
				}
				String name = getAppLabel(pkgName);
				// Unresolvable records are collected here and removed after the loop, so indices
				// stay valid while iterating.
				if (name == null) {
					AppsFlowBean o = list.get(i);
					apps.add(o);
				}

				// The values are strings parsed with Long.valueOf, so a non-numeric one throws and
				// aborts the whole load through the catch below. Only the sum of get_UP_3G_FLUX
				// becomes the adapter total; two records with 100 and 250 give 350.
				wr += Long.valueOf(list.get(i).get_UP_3G_FLUX());
				rd3 += Long.valueOf(list.get(i).get_END_UP_3G_FLUX());
				wr3 += Long.valueOf(list.get(i).get_END_DOWN_3G_FLUX());
			}

			sum = wr;

			// Removal by index must come before removeAll shifts positions. This app's record is
			// dropped even if its label resolved.
			if (position >= 0) {
				list.remove(position);
			}

			list.removeAll(apps);
			AppsFlowAdapter adapter = new AppsFlowAdapter(FlowUseDetailActivity.this, sum, list);
			listView.setAdapter(adapter);

			// The empty-state text is chosen after filtering, so a month containing only this app
			// or unlabeled apps also shows the no-statistics message.
			if (list.size() == 0) {
				this.statusView.setText("暂无统计数据");
			} else {
				this.statusView.setText(getResources().getString(
						R.string.scan_apps_normal_status));
			}
		} catch (Exception ignoredException) {
			ignoredException.printStackTrace();
		}
	}

	/**
	 * emptyView and clearButton are assigned in loadAppsFlow, so this must run after it.
	 */
	public void bindListeners() {
		emptyView.setOnClickListener(new UseDetailBackListener(
				FlowUseDetailActivity.this));
		clearButton.setOnClickListener(new UseDetailClearListener(FlowUseDetailActivity.this));
	}
}
