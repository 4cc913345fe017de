/*
 * Fills a plain list with two fixed viewing-history entries through WatchAdAdapter; nothing is
 * fetched or stored.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.WatchAdFragmentBean;
import com.fenranix.shaobings.flow_control.ui.adapter.WatchAdAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看广告历史记录，此处是静态数据
 */
public class FlowCornGetWatchAdHistoryActivity extends TitleActivity {
	/**
	 * Assigned in initViews, which runs after setContentView so that findViewById can locate the
	 * list.
	 */
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_flowcornget_watchad_history_content);
		super.onCreate(savedInstanceState);

		prepare();
		initViews();
	}

	private void prepare() {

	}

	@Override
	public String getTitleText() {
		return "观看历史";
	}

	@Override
	public String getActionText() {
		return "返回";
	}

	public void initViews() {
		listView = (ListView) findViewById(R.id.flow_info_listview);
		
		// Two hard-coded entries, each showing the reward text +100, listed in the order they are
		// added.
		List<WatchAdFragmentBean> beans = new ArrayList<WatchAdFragmentBean>();
		beans.add(new WatchAdFragmentBean("", "叶问3", "年度最强3D格斗3", "+100"));
		beans.add(new WatchAdFragmentBean("", "李小龙传奇", "年度最强3D格斗", "+100"));
	
		WatchAdAdapter adapter = new WatchAdAdapter(FlowCornGetWatchAdHistoryActivity.this,
				beans);
		listView.setAdapter(adapter);
	}

}
