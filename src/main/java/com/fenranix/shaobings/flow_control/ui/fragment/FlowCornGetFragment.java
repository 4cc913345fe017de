/*
 * Shows the earn-coins screen as a fixed four-row list. onCreate caches the host activity and an
 * inflater, and onCreateView inflates the layout with that inflater and calls setupList. setupList
 * builds the rows, binds them with FlowCornItemAdapter and routes taps to
 * FlowCornItemClickListener.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.FlowCornEarnItem;
import com.fenranix.shaobings.flow_control.ui.adapter.FlowCornItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class FlowCornGetFragment extends Fragment {// 赚流量币界面

	Activity activity;
	private LayoutInflater inflater;

	@Override
    public void onCreate(Bundle savedInstanceState) {// 初始化界面
		super.onCreate(savedInstanceState);
		activity = getActivity();
		inflater = LayoutInflater.from(activity);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses the inflater saved in onCreate rather than the parameter, so onCreate must have run
		// first; with a null parent, no layout params from a container are applied to the root.
		View root = this.inflater.inflate(R.layout.fragment_for_recomforcode, null);
		setupList(root);
		return root;
	}

	private void setupList(View view) {// 加载界面上的listview组件
		ListView listview = (ListView) view.findViewById(R.id.content_list);
		// Row order fixes the positions passed to FlowCornItemClickListener: 0 invite friends, 1
		// lucky wheel, 2 app download, 3 watch ads.
		List<FlowCornEarnItem> content = new ArrayList<FlowCornEarnItem>();
		content.add(new FlowCornEarnItem(R.drawable.icon32, "邀请朋友", "免费赠送10个流量币", R.drawable.bg_gradualarrow));
		content.add(new FlowCornEarnItem(R.drawable.icon33, "幸运大转盘", "免费赠送最多200个流量币", R.drawable.bg_gradualarrow));
		content.add(new FlowCornEarnItem(R.drawable.icon31, "应用下载", "免费赠送最多200个流量币", R.drawable.bg_gradualarrow));
		content.add(new FlowCornEarnItem(R.drawable.flow_corn_btn_watchad, "观看广告", "观看广告赚流量币", R.drawable.bg_gradualarrow));
		listview.setAdapter(new FlowCornItemAdapter(activity, content));
		listview.setOnItemClickListener(new FlowCornItemClickListener(this));
	}
}
