/*
 * Serves a fixed list of ready-made views to a ViewPager: each page is added to the container when
 * instantiated and removed when destroyed, so the same view objects are reused rather than
 * rebuilt.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter for handling ViewPager view displaying
 */
public class ViewPagerAdapter extends android.support.v4.view.PagerAdapter {
	private List<View> pages;
	private Context context;

	public ViewPagerAdapter(Context context, List<View> pages) {
		this.context = context;
		this.pages = pages;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = pages.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is the view itself, so an identity comparison is enough.
		return view == object;
	}

}
