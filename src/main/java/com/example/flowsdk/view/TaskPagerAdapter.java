/*
 * PagerAdapter over a list of TaskView; each page object is the TaskView itself, and its view is
 * what gets added to the container.
 */
package com.example.flowsdk.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TaskPagerAdapter extends PagerAdapter {

    private final List<TaskView> tasks;

    public TaskPagerAdapter(List<TaskView> tasks) {
        this.tasks = tasks;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by the TaskView's view because instantiateItem returns the TaskView, not the
        // View.
        return view == ((TaskView) object).getView();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TaskView task = tasks.get(position);
        container.addView(task.getView());
        return task;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((TaskView) object).getView());
    }

    @Override
    public int getItemPosition(Object object) {
        int index = tasks.indexOf(object);
        // A TaskView no longer in the list returns POSITION_NONE, so after notifyDataSetChanged
        // the pager drops its page.
        return index < 0 ? POSITION_NONE : index;
    }
}
