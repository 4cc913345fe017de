/*
 * Shows today's match list. onCreate caches the activity and an inflater and registers a
 * MatchUpdateListener on the EventBus under the MAI_QIU key, and onDestroy drops it. onCreateView
 * inflates the layout once and starts loadMatches. loadMatches shows a spinner and hands
 * TodayMatchCall and TodayMatchCallback, which gets the dialog and list, to AsyncUtil.goAsync.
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
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

public class TodayMatchFragment extends Fragment {// 今日赛事界面

	public Activity activity;
	View rootView;
	ListView listView;
	View emptyView;
	public LayoutInflater inflater;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflation and loading happen only on the first call; later calls return the same
		// rootView after removing it from its old parent, so no reload happens.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_for_jinrisaishi, null);
			listView = (ListView) rootView.findViewById(R.id.content_list);
			emptyView = rootView.findViewById(R.id.nodata_view);
			loadMatches(listView);
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	/**
	 * The list is passed in rather than read from the field so TodayMatchCallback fills exactly
	 * the view given here.
	 */
	public void loadMatches(final ListView listView) {// 加载赛事列表
		final LoadingDialog dialog = DialogFactory.createSpinner(activity);
		dialog.show();
		AsyncUtil.goAsync(new TodayMatchCall(this), new TodayMatchCallback(this, dialog, listView));
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {// 初始化界面
		super.onCreate(savedInstanceState);
		activity = getActivity();
		inflater = LayoutInflater.from(activity);
		EventBus.getInstance().register("MAI_QIU", new MatchUpdateListener(this));
	}

	@Override
    public void onDestroy() {
		// Unregisters by the same key used in onCreate, so the registration spans onCreate to
		// onDestroy.
		EventBus.getInstance().unregister("MAI_QIU");
		super.onDestroy();
	}

}
