/*
 * Screen broadcast receiver for the PK search screen. Screen-off sets paused and reports status 2.
 * Any other broadcast reports status 5 only if the screen was paused and is visible, and then
 * clears paused.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 面对面PK大厅：熄屏时上报离开，亮屏回到大厅时上报在大厅
 */
class ScreenReceiver extends BroadcastReceiver {
	final FlowCornGamePkSearchActivity activity;

	ScreenReceiver(FlowCornGamePkSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			activity.paused = true;
			FlowCornGamePkSearchActivity.notifyStatusChange(2);
		} else if (activity.paused && activity.isVisible) {
			activity.paused = false;
			FlowCornGamePkSearchActivity.notifyStatusChange(5);
		}
	}
}
