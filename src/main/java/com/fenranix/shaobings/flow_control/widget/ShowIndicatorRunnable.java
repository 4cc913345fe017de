/*
 * Makes the bar's indicator view visible, but only from INVISIBLE; a null or GONE indicator stays
 * unchanged.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.view.View;

class ShowIndicatorRunnable implements Runnable {
	final QuickAlphabeticBar bar;
	
	ShowIndicatorRunnable(QuickAlphabeticBar bar) {
		this.bar = bar;
	}
	
    public void run() {
        if (bar.indicatorView != null && bar.indicatorView.getVisibility()== View.INVISIBLE) {
            bar.indicatorView.setVisibility(View.VISIBLE);
        }
    }
}
