/*
 * Builds the leaderboard screen: a TabHost with four tabs tagged s1 to s4 (week, month, season,
 * award) above one shared PullToRefreshListView. Each load method shows a spinner and passes a
 * call/callback pair to AsyncUtil.goAsync. RankTabChangeListener and RankRefreshListener drive it
 * through the package-private fields. The root view is built once and reused, so only the first
 * onCreateView starts a load.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.adapter.RankAdapter;
import com.fenranix.shaobings.flow_control.ui.adapter.AwardRankAdapter;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;

public class RankFragment extends Fragment {// 排行榜界面

	public Activity activity;
	TabHost tabHost;
	private View rootView;
	PullToRefreshListView listView;
	View emptyView;// listview无数据时显示view
	public LayoutInflater inflater;
	TextView titleView;// 标题文本框
	RankAdapter weekAdapter;// 周榜适配器
	/**
	 * Only weekAdapter is created in onCreateView; the month, season and award adapters start
	 * null, and RankRefreshListener creates them when missing before loading.
	 */
	RankAdapter monthAdapter;// 月榜适配器
	RankAdapter seasonAdapter;// 季榜适配器
	AwardRankAdapter awardAdapter;// 奖榜适配器

	/**
	 * Every load method follows these steps; hiding emptyView first keeps the no-data view off
	 * screen while the request runs, and the month and season callbacks attach it again when done.
	 */
	public void loadWeekRank() {
		emptyView.setVisibility(View.GONE);
		final LoadingDialog dialog = DialogFactory.createSpinner(activity);
		dialog.show();
		AsyncUtil.goAsync(new WeekRankCall(this), new WeekRankCallback(this, dialog));
	}

	public void loadMonthRank() {// 加载月排行榜数据
		emptyView.setVisibility(View.GONE);
		final LoadingDialog dialog = DialogFactory.createSpinner(activity);
		dialog.show();
		AsyncUtil.goAsync(new MonthRankCall(this), new MonthRankCallback(this, dialog));
	}

	public void loadSeasonRank() {// 加载季排行榜数据
		emptyView.setVisibility(View.GONE);
		final LoadingDialog dialog = DialogFactory.createSpinner(activity);
		dialog.show();
		AsyncUtil.goAsync(new SeasonRankCall(this), new SeasonRankCallback(this, dialog));
	}

	public void loadAwardRank() {// 加载奖励排行榜数据
		emptyView.setVisibility(View.GONE);
		final LoadingDialog dialog = DialogFactory.createSpinner(activity);
		dialog.show();
		// The award tab is the only one whose pair differs in naming: AwardRankCall goes with
		// RankListCallback.
		AsyncUtil.goAsync(new AwardRankCall(this), new RankListCallback(this, dialog));
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Caching rootView keeps tabs, adapters and loaded rows when the view is recreated;
		// activity must already be set by onCreate because it is used below.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_for_paihangbang, null);
			titleView = (TextView) rootView.findViewById(R.id.title_text);

			LayoutInflater l2 = LayoutInflater.from(activity);// 以下几步用于加载四个标签页的指示器
			View item2_1 = l2.inflate(R.layout.tab_menu_item, null);
			((TextView) item2_1.findViewById(R.id.tab_text)).setText("周榜");
			View item2_2 = l2.inflate(R.layout.tab_menu_item, null);
			((TextView) item2_2.findViewById(R.id.tab_text)).setText("月榜");
			View item2_3 = l2.inflate(R.layout.tab_menu_item, null);
			((TextView) item2_3.findViewById(R.id.tab_text)).setText("季榜");
			View item2_4 = l2.inflate(R.layout.tab_menu_item, null);
			((TextView) item2_4.findViewById(R.id.tab_text)).setText("奖榜");

			tabHost = (TabHost) rootView.findViewById(android.R.id.tabhost);// 标签页控件
			tabHost.setup();

			// The tag strings s1 to s4 are what RankRefreshListener compares against, so renaming
			// a tag stops refresh from reaching that tab.
			tabHost.addTab(tabHost.newTabSpec("s1").setContent(new TabContentFactory(activity)).setIndicator(item2_1));// 切换标签页的处理在监听器中实现
			tabHost.addTab(tabHost.newTabSpec("s2").setContent(new TabContentFactory(activity)).setIndicator(item2_2));
			tabHost.addTab(tabHost.newTabSpec("s3").setContent(new TabContentFactory(activity)).setIndicator(item2_3));
			tabHost.addTab(tabHost.newTabSpec("s4").setContent(new TabContentFactory(activity)).setIndicator(item2_4));
			tabHost.setOnTabChangedListener(new RankTabChangeListener(this));

			listView = (PullToRefreshListView) rootView.findViewById(R.id.content_list);
			emptyView = rootView.findViewById(R.id.nodata_view);

			weekAdapter = new RankAdapter(activity, new ArrayList<>());
			// PULL_FROM_START limits refreshing to pull-down, which RankRefreshListener turns into
			// a reload of the current tab.
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			listView.setOnRefreshListener(new RankRefreshListener(this));// 初始化刷新监听，下拉刷新
			listView.setAdapter(weekAdapter);
			loadWeekRank();// 默认加载周数据
		} else {
			// A reused rootView may still be attached to its old parent; removeAllViews on that
			// parent detaches it, along with any siblings, so it can be returned and added again.
			ViewGroup vpg = (ViewGroup) rootView.getParent();
			if (vpg != null) {
				vpg.removeAllViews();
			}
		}

		return rootView;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		inflater = LayoutInflater.from(activity);
	}
}
