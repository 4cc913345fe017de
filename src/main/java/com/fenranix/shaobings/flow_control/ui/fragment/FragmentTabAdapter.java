/*
 * Keeps a TabHost and a ViewPager on the same index: addTab appends a spec to the TabHost and a
 * TabInfo to the list at the same time, and a change on either side moves the other to match. The
 * constructor registers this object as the tab listener, the pager's adapter and the pager's page
 * listener, so it has to exist before any tab is added. Each page is a fragment created by class
 * name from the TabInfo at its position.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public class FragmentTabAdapter extends android.support.v4.app.FragmentPagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener
{
    private final Context context;
    private final TabHost tabHost;
    private final ViewPager viewPager;
    /**
     * Indexed by pager position, so entry n describes the page for tab n; the order stays aligned
     * only because addTab appends here and to the TabHost together.
     */
    private final ArrayList<TabInfo> tabs = new ArrayList();

    public FragmentTabAdapter(FragmentActivity fragmentActivity, TabHost tabHost, ViewPager viewPager)
    {
        super(fragmentActivity.getSupportFragmentManager());
        this.context = fragmentActivity;
        this.tabHost = tabHost;
        this.viewPager = viewPager;
        this.tabHost.setOnTabChangedListener(this);
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args)
    {
        tabSpec.setContent(new TabContentFactory(this.context));
        String tag = tabSpec.getTag();
        TabInfo info = new TabInfo(tag, clss, args);
        this.tabs.add(info);
        this.tabHost.addTab(tabSpec);
        // Tells the pager that the count changed, so the new page becomes reachable.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        TabInfo tabInfo = this.tabs.get(position);
        // Creates a new fragment from the stored class name with the tab's Bundle; the pager calls
        // this only when it has no fragment for that position yet.
        return  Fragment.instantiate(this.context, tabInfo.fragmentClass.getName(), tabInfo.args);
    }

    @Override
    public void onPageSelected(int position)
    {
        TabWidget widget = this.tabHost.getTabWidget();
        int oldFocusability = widget.getDescendantFocusability();
        // keep the tab widget from taking focus while the tab is switched
        widget.setDescendantFocusability(393216);
        this.tabHost.setCurrentTab(position);
        widget.setDescendantFocusability(oldFocusability);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onTabChanged(String tabId)
    {
        int position = this.tabHost.getCurrentTab();
        // Moves the pager to the tab's index, so tapping the third tab shows page 2.
        this.viewPager.setCurrentItem(position);
    }
}
