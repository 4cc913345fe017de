/*
 * Counts down the payment window on a background thread, one second per step, and reports to the
 * activity's handler. Starting at 3, it posts code 1 after the count reaches 2, 1 and 0, then
 * posts 2. If destroyed is set first, it posts 3 instead.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

class PayCountdownRunnable implements Runnable {
	final FlowCornZhiNengGou1 activity;

	PayCountdownRunnable(FlowCornZhiNengGou1 activity) {
		this.activity = activity;
	}

	public void run() {
		while (activity.countdownSeconds > 0 && !activity.destroyed) {
			activity.countdownSeconds--;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			activity.handler.sendEmptyMessage(1);
		}
		if (!activity.destroyed)
			activity.handler.sendEmptyMessage(2);
		else
			activity.handler.sendEmptyMessage(3);
	}
}
