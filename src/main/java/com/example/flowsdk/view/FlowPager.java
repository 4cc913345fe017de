/*
 * ViewPager whose swiping can be switched off with setScanScroll(false); it starts enabled.
 */
package com.example.flowsdk.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 任务页的 ViewPager，任务进行中时禁止翻页
 */
public class FlowPager extends ViewPager {

    private boolean scanScroll = true;

    public FlowPager(Context context) {
        super(context);
    }

    public FlowPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    public boolean isScanScroll() {
        return scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the short circuit skips ViewPager's own handling and returns false, so
        // touches go to the child page instead of starting a drag; setCurrentItem still changes
        // pages.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
