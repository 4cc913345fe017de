/*
 * Global layout listener that realigns the speed indicator in CesuInfoActivity once the speed
 * progress bar has a width.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.ViewTreeObserver;

/**
 * 布局监听
 */
class CesuInfoFirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CesuInfoActivity activity;

    CesuInfoFirstLayoutListener(CesuInfoActivity paramCesuInfoActivity) {
        this.activity = paramCesuInfoActivity;
    }

    public void onGlobalLayout() {
        // A width of 0 means the bar isn't measured yet, so alignment is skipped. The listener
        // stays registered and runs on every later pass.
        if (this.activity.speedProgressBar.getWidth() > 0) {
            this.activity.alignIndicator();
        }
    }
}
