/*
 * Switches the shared list between tab "s1" (today) and tab "s2" (history). It sets the adapter
 * and refresh mode for each tab, and creates each adapter and starts its first load only when that
 * adapter is still null.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.widget.TabHost;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fenranix.shaobings.flow_control.ui.adapter.BuyerTodayMatchAdapter;
import com.fenranix.shaobings.flow_control.ui.adapter.HistoryPlayerAdapter;

import java.util.ArrayList;

class MatchTabChangeListener implements TabHost.OnTabChangeListener {
    final BuyerMatchFragment fragment;

    MatchTabChangeListener(BuyerMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabChanged(String tabId) {
        if(tabId.equals("s1")) {
            // onCreateView normally creates todayAdapter already, so this branch runs only if it
            // is still null.
            if (fragment.todayAdapter == null) {
                fragment.todayAdapter = new BuyerTodayMatchAdapter(fragment.activity, new ArrayList<>());
                fragment.loadTodayMatches(fragment.mobile);
            }
            fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            fragment.listView.setAdapter(fragment.todayAdapter);
        } else if (tabId.equals("s2")) {
            // The first visit to history creates the adapter and loads the first page. Later
            // visits reuse the rows already loaded.
            if (fragment.historyAdapter == null) {
                fragment.historyAdapter = new HistoryPlayerAdapter(fragment.activity, new ArrayList<>());
                fragment.loadHistoryMatches(fragment.mobile, "");
            }
            // BOTH enables pull-down reload and pull-up paging, and each switch to this tab
            // attaches a new refresh listener.
            fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            fragment.listView.setOnRefreshListener(new HistoryRefreshListener(this));
            fragment.listView.setAdapter(fragment.historyAdapter);
        }
    }
}
