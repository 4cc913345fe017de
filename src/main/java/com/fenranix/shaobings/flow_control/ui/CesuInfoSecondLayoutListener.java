/*
 * Global layout listener that realigns the speed indicator in CesuInfoActivity once the indicator
 * icon itself has a width.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.ViewTreeObserver;

/**
 * 布局监听2
 */
class CesuInfoSecondLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CesuInfoActivity activity;

    CesuInfoSecondLayoutListener(CesuInfoActivity paramCesuInfoActivity) {
        this.activity = paramCesuInfoActivity;
    }

    public void onGlobalLayout() {
        // Skips alignment while the icon still reports width 0. Any later layout pass with a real
        // width triggers alignIndicator again.
        if (this.activity.indicatorIcon.getWidth() > 0) {
            this.activity.alignIndicator();
        }
    }
}
