/*
 * On the guide's last page, a leftward swipe longer than a fifth of the view width starts
 * HomeMainActivity and finishes the guide.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * 引导页：在最后一页向左滑动进入首页
 */
class PageTouchListener implements View.OnTouchListener {
    final NewUserIndex activity;
    /**
     * X of the latest ACTION_DOWN, compared at ACTION_UP; on a 1000 px wide view the finger must
     * end more than 200 px to its left.
     */
    private float downX;

    PageTouchListener(NewUserIndex newUserIndex) {
        this.activity = newUserIndex;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && this.activity.viewPager.getCurrentItem() == this.activity.pageImages.length - 1
                && downX - event.getX() > view.getWidth() / 5) {
            this.activity.startActivity(new Intent(this.activity, HomeMainActivity.class));
            this.activity.finish();
        }
        // Returns false so the pager still receives the event and scrolls normally.
        return false;
    }
}
