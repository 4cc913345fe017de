/*
 * Shows the four guide images as full-screen pages in a ViewPager, with a circle indicator below
 * them. setupPager builds one ImageView per drawable in pageImages and hands the list to the pager
 * adapter. It then links the indicator to the pager and colours it. onCreate attaches a touch
 * listener to the pager after the pager is set up.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.adapter.ViewPagerAdapter;
import com.fenranix.shaobings.flow_control.widget.CirclePageIndicator.CirclePageIndicator;

import java.util.ArrayList;

public class NewUserIndex extends Activity {
	private CirclePageIndicator pageIndicator;
	private ArrayList<View> pageViews = new ArrayList<View>();
	ViewPager viewPager;
	int currentPage;
	private Context context;
	/**
	 * Page order follows this array, and one page is built for each entry.
	 */
	int[] pageImages = new int[] { R.drawable.guide001, R.drawable.guide002,
			R.drawable.guide003, R.drawable.guide004 };

	private void bindTouch() {
		viewPager.setOnTouchListener(new PageTouchListener(this));
	}

	/**
	 * Needs context to be set, which setupPager does before calling this. Every page shares one
	 * fill-parent layout params object.
	 */
	private void buildPages() {
		LinearLayout.LayoutParams visibleOuter = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);

		for (int imageId : pageImages) {
			ImageView pageView = new ImageView(context);
			pageView.setLayoutParams(visibleOuter);
			pageView.setImageResource(imageId);
			pageViews.add(pageView);
		}
	}

	public void setupPager() {
		// Must be set before buildPages, which creates the ImageViews with it.
		context = this.getBaseContext();
		buildPages();
		ViewPagerAdapter usagePagerAdapter = new ViewPagerAdapter(context, pageViews);

		viewPager = (ViewPager) (findViewById(R.id.view_intro_pager));
		// With a limit of 3 on each side, all four pages stay alive once shown.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(usagePagerAdapter);

		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator_intro_pager);
		pageIndicator.setViewPager(viewPager);
		// Stroke and fill use the same colour resource.
		pageIndicator.setStrokeColor(getResources().getColor(
				R.color.intro_indicator_stroke));

		pageIndicator.setFillColor(getResources().getColor(
				R.color.intro_indicator_stroke));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, since Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_usage_guide);
		setupPager();
		// Binding the touch listener needs viewPager, which setupPager assigns first.
		bindTouch();
	}

}
