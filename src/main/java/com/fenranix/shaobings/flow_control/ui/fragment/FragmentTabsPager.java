/*
 * Activity that builds three tabs and binds them to a ViewPager through FragmentTabAdapter. Each
 * tab has its own indicator inflated from tabs_pager_indicator and hosts a FlowListFragment. The
 * selected tab's tag is saved in onSaveInstanceState under "tab" and restored in onCreate once the
 * tabs exist.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;

public class FragmentTabsPager extends FragmentActivity {

    TabHost tabHost;
    ViewPager viewPager;
    FragmentTabAdapter tabsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_tabs_pager);

        // Each tab needs its own indicator view, because a view can have only one parent.
        View view = LayoutInflater.from(this).inflate(R.layout.tabs_pager_indicator, null);
        ((TextView) view.findViewById(R.id.viewContent)).setText("");
        View viewa = LayoutInflater.from(this).inflate(R.layout.tabs_pager_indicator, null);
        ((TextView)viewa.findViewById(R.id.viewContent)).setText("");
        View viewb = LayoutInflater.from(this).inflate(R.layout.tabs_pager_indicator, null);
        ((TextView)viewb.findViewById(R.id.viewContent)).setText("");

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // A TabHost found by id must have setup called before any tab is added.
        tabHost.setup();

        viewPager = (ViewPager) findViewById(R.id.pager);

        tabsAdapter = new FragmentTabAdapter(this, tabHost, viewPager);


        // The tags simple, simple1 and simple2 are what gets saved under "tab", so renaming them
        // stops saved state from selecting the right tab.
        tabsAdapter.addTab(tabHost.newTabSpec("simple").setIndicator(view),
                FlowListFragment.class, null);
        tabsAdapter.addTab(
                tabHost.newTabSpec("simple1").setIndicator(viewa),
                FlowListFragment.class, null);
        tabsAdapter.addTab(
                tabHost.newTabSpec("simple2").setIndicator(viewb),
                FlowListFragment.class, null);


        tabHost.getTabWidget().setDividerDrawable(R.color.transparent);

        // Restoring comes after all three tabs are added, because setCurrentTabByTag can only
        // select a tab that already exists.
        if (savedInstanceState != null) {
            tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", tabHost.getCurrentTabTag());
    }


}
