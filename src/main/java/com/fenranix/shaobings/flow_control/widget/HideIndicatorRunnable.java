/*
 * Hides the bar's indicator view when it exists and is VISIBLE; a GONE or null indicator is left
 * as it is.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.view.View;

class HideIndicatorRunnable implements Runnable {
	final QuickAlphabeticBar bar;
	
	HideIndicatorRunnable(QuickAlphabeticBar bar) {
		this.bar = bar;
	}
	
    public void run() {
        if (bar.indicatorView != null && bar.indicatorView.getVisibility() == View.VISIBLE) {
            bar.indicatorView.setVisibility(View.INVISIBLE);
        }
    }
}
