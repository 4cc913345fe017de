/*
 * Switches the fragment's shared pull-to-refresh list between two adapters based on the tab tag.
 * Each adapter is created, and its data loaded, only on the first visit to its tab. Tags other
 * than s1 and s2 change nothing.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.widget.TabHost;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fenranix.shaobings.flow_control.ui.adapter.HistoryPlayerAdapter;
import com.fenranix.shaobings.flow_control.ui.adapter.TodayPlayerAdapter;

import java.util.ArrayList;

class TabSwitchListener implements TabHost.OnTabChangeListener {
    final PlayerMatchFragment fragment;

    TabSwitchListener(PlayerMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabChanged(String tabId) {
        if(tabId.equals("s1")) {
            // Later visits to s1 reuse this adapter and the rows it already holds instead of
            // loading them again.
            if (fragment.weekRankAdapter == null) {
                fragment.weekRankAdapter = new TodayPlayerAdapter(fragment.activity, new ArrayList<>());
                fragment.loadTodayMatches(fragment.mobile);
            }
            // The today list has pull-to-refresh turned off.
            fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            fragment.listView.setAdapter(fragment.weekRankAdapter);
        } else if (tabId.equals("s2")) {
            if (fragment.historyAdapter == null) {
                fragment.historyAdapter = new HistoryPlayerAdapter(fragment.activity, new ArrayList<>());
                fragment.loadHistoryMatches(fragment.mobile, "");
            }
            // The history list can be pulled from both ends, and a new TabRefreshListener is
            // attached each time this tab is chosen.
            fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            fragment.listView.setOnRefreshListener(new TabRefreshListener(this));
            fragment.listView.setAdapter(fragment.historyAdapter);
        }
    }
}
