/*
 * Reloads the leaderboard tab that is showing when the user pulls down. The current tab tag, s1 to
 * s4, selects week, month, season or award. The matching adapter is created if still null, then
 * the fragment's load method for that tab runs.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fenranix.shaobings.flow_control.ui.adapter.RankAdapter;
import com.fenranix.shaobings.flow_control.ui.adapter.AwardRankAdapter;

import java.util.ArrayList;

class RankRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final RankFragment fragment;
    RankRefreshListener(RankFragment fragment) {
    	this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A tag outside s1 to s4 matches no branch, and nothing is loaded.
        if ("s1".equals(fragment.tabHost.getCurrentTabTag())) {
            // The adapter is created before loading because the month and season callbacks call
            // setRanks on their adapter field when data arrives.
            if (fragment.weekAdapter == null) {
                fragment.weekAdapter = new RankAdapter(fragment.activity, new ArrayList<>());
            }
            fragment.loadWeekRank();
        } else if ("s2".equals(fragment.tabHost.getCurrentTabTag())) {
            if (fragment.monthAdapter == null) {
                fragment.monthAdapter = new RankAdapter(fragment.activity, new ArrayList<>());
            }
            fragment.loadMonthRank();
        } else if ("s3".equals(fragment.tabHost.getCurrentTabTag())) {
            if (fragment.seasonAdapter == null) {
                fragment.seasonAdapter = new RankAdapter(fragment.activity, new ArrayList<>());
            }
            fragment.loadSeasonRank();
        } else if ("s4".equals(fragment.tabHost.getCurrentTabTag())) {
            if (fragment.awardAdapter == null) {
                fragment.awardAdapter = new AwardRankAdapter(fragment.activity, new ArrayList<>());
            }
            fragment.loadAwardRank();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up loads nothing and only ends the refresh state straight away.
        fragment.listView.onRefreshComplete();
    }
}
