/*
 * Reacts to page selection by showing the TaskView at the selected index in the activity's shared
 * tasks list. It then reports that index to TaskManager. The scroll callbacks are left empty.
 */
package com.example.flowsdk.fragment;

import android.support.v4.view.ViewPager;

import com.example.flowsdk.common.LogUtil;
import com.example.flowsdk.manager.TaskManager;
import com.example.flowsdk.view.TaskView;

class PageChangeListener implements ViewPager.OnPageChangeListener {


    final FlowMainActivity activity;

    PageChangeListener(FlowMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.log("ydp", "onPageSelected " + position);
        final TaskView task = activity.tasks.get(position);
        task.show();
        TaskManager.getInstance().setCurrentPosition(position);
    }


}
