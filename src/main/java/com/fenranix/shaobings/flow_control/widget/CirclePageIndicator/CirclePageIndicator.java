/*
 * Draws one outlined circle per adapter page in a row centred in the view, and fills the circle
 * for currentPage. As the ViewPager's page listener it updates currentPage and redraws on each
 * selection. setViewPager must run before the first draw, and the pager must already have an
 * adapter.
 */
package com.fenranix.shaobings.flow_control.widget.CirclePageIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 引导页的圆点指示器：每页一个圆圈，当前页实心
 */
public class CirclePageIndicator extends View implements PageChangeListener {
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private int currentPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokePaint.setStyle(Paint.Style.STROKE);
		// The stroke width of 2 and the radius of 4 are in dp, scaled by density, so the circles
		// keep their physical size across screens.
		strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		fillPaint.setStyle(Paint.Style.FILL);
	}

	public void setViewPager(ViewPager view) {
		viewPager = view;
		// Takes the pager's single change listener, so a listener set earlier stops receiving
		// events.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	public void setStrokeColor(int color) {
		strokePaint.setColor(color);
		invalidate();
	}

	public void setFillColor(int color) {
		fillPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = viewPager.getAdapter().getCount();
		float radius = 4 * getResources().getDisplayMetrics().density;
		float cy = getHeight() / 2f;
		// Centres are 3 radii apart, so the row spans (count-1)*3r, and starting half that left of
		// centre centres it. For example, with count 3, r 8 and width 200, left = 100-24 = 76 and
		// the circles sit at 76, 100 and 124.
		float left = getWidth() / 2f - (count - 1) * 1.5f * radius;
		for (int i = 0; i < count; i++) {
			float cx = left + i * 3 * radius;
			canvas.drawCircle(cx, cy, radius, strokePaint);
			if (i == currentPage) {
				// Drawn after the outline, so the fill covers its inner half.
				canvas.drawCircle(cx, cy, radius, fillPaint);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
