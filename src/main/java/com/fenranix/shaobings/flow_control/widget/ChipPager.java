/*
 * Serves as both the adapter and the page listener of one ViewPager, with one centred TextView
 * page per value in CHIPS. selected holds the current index, which getChip maps back to a value.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * PK 下注额的选择：ViewPager 的每一页是一个下注额，tip 显示当前选中的下注额。
 */
public class ChipPager extends PagerAdapter implements ViewPager.OnPageChangeListener {
	private static final int[] CHIPS = { 5, 10, 20, 50, 100 };
	private final Context context;
	private final TextView tip;
	private int selected;

	public ChipPager(Context context, ViewPager pager, TextView tip) {
		this.context = context;
		this.tip = tip;
		pager.setAdapter(this);
		// This replaces any listener already set on the pager.
		pager.setOnPageChangeListener(this);
		// Called directly because ViewPager does not fire onPageSelected for its first page. This
		// sets selected to 0 and fills the tip, for example with 下注5流量币.
		onPageSelected(0);
	}

	// 当前选中的下注额（流量币）
	public Integer getChip() {
		return CHIPS[selected];
	}

	@Override
	public int getCount() {
		return CHIPS.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView chip = new TextView(context);
		chip.setGravity(Gravity.CENTER);
		chip.setText(String.valueOf(CHIPS[position]));
		container.addView(chip);
		return chip;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Undoes the addView in instantiateItem.
		container.removeView((View) object);
	}

	@Override
	public void onPageSelected(int position) {
		selected = position;
		tip.setText("下注" + CHIPS[position] + "流量币");
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
