/*
 * Switches RankFragment's single list between four rankings by tab tag, s1 to s4. Each branch sets
 * the title. On the first visit it creates that tab's adapter and starts its load, then it puts
 * the adapter on the shared list. Later visits reuse the loaded rows without a new request; any
 * other tag changes nothing.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.widget.TabHost;

import com.fenranix.shaobings.flow_control.ui.adapter.RankAdapter;
import com.fenranix.shaobings.flow_control.ui.adapter.AwardRankAdapter;

import java.util.ArrayList;

class RankTabChangeListener implements TabHost.OnTabChangeListener {

    final RankFragment fragment;

    RankTabChangeListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (tabId.equals("s1")) {
            fragment.titleView
                    .setText("\u4ee5\u4e0a\u6570\u636e\u4e3a\u8fc7\u53bb\u4e00\u5468\u7528\u6237\u7ade\u731c\u7edf\u8ba1\u6392\u540d");

            // Example: selecting s1, then s2, then s1 again makes two requests, weekly then
            // monthly; the third switch only reattaches weekAdapter.
            if (fragment.weekAdapter == null) {
                fragment.weekAdapter = new RankAdapter(fragment.activity,
                        new ArrayList<>());
                fragment.loadWeekRank();
            }
            // setAdapter runs on every visit, swapping the list's whole adapter rather than its
            // contents.
            fragment.listView.setAdapter(fragment.weekAdapter);
        } else if (tabId.equals("s2")) {
            fragment.titleView
                    .setText("\u4ee5\u4e0a\u6570\u636e\u4e3a\u8fc7\u53bb\u4e00\u6708\u7528\u6237\u7ade\u731c\u7edf\u8ba1\u6392\u540d");
            if (fragment.monthAdapter == null) {
                fragment.monthAdapter = new RankAdapter(
                        fragment.activity,
                        new ArrayList<>());
                fragment.loadMonthRank();
            }
            fragment.listView.setAdapter(fragment.monthAdapter);
        } else if (tabId.equals("s3")) {
            fragment.titleView
                    .setText("\u4ee5\u4e0a\u6570\u636e\u4e3a\u8fc7\u53bb\u4e00\u5b63\u7528\u6237\u7ade\u731c\u7edf\u8ba1\u6392\u540d");
            if (fragment.seasonAdapter == null) {
                fragment.seasonAdapter = new RankAdapter(fragment.activity,
                        new ArrayList<>());
                fragment.loadSeasonRank();
            }
            fragment.listView.setAdapter(fragment.seasonAdapter);

        } else if (tabId.equals("s4")) {
            fragment.titleView.setText("");

            if (fragment.awardAdapter == null) {
                // The s4 tab uses AwardRankAdapter rather than RankAdapter and loads through
                // loadAwardRank.
                fragment.awardAdapter = new AwardRankAdapter(
                        fragment.activity,
                        new ArrayList<>());
                fragment.loadAwardRank();
            }
            fragment.listView.setAdapter(fragment.awardAdapter);
        }
    }
}
