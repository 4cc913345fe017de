/*
 * Picks and highlights a lucky number on each shake, then turns the shake sensor off until
 * DelayedDrawRunnable registers it again 2000 ms later.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Handler;

import com.fenranix.shaobings.flow_control.utils.ShakeListener;

class LuckNumDrawListener implements ShakeListener {

	final FlowCornGameLuckNumActivity activity;

	LuckNumDrawListener(FlowCornGameLuckNumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShake() {
		activity.selectedNumber = activity.generateLuckyNumber();
		activity.highlightNumber(activity.selectedNumber);
		activity.countdownHelper.unregisterSensor();
		// The no-argument Handler binds to the calling thread's Looper.
		new Handler().postDelayed(new DelayedDrawRunnable(this), 2000);
	}
}
