package com.fenranix.shaobings.flow_control.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 按下Home键（关闭系统对话框）时关闭游戏页面
 */
class CloseDialogReceiver extends BroadcastReceiver {
	final Activity activity;

	CloseDialogReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
