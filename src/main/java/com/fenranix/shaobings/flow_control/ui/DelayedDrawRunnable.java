/*
 * Registers the shake sensor of the lucky-number activity again; LuckNumDrawListener posts it 2000
 * ms after a shake.
 */
package com.fenranix.shaobings.flow_control.ui;

class DelayedDrawRunnable implements Runnable {

	final LuckNumDrawListener listener;

	DelayedDrawRunnable(LuckNumDrawListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.countdownHelper.registerSensor();
	}
}
