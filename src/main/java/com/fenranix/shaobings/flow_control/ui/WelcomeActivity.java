/*
 * Shows the welcome layout and routes on to a first-run screen or the home screen. onCreate
 * schedules a WelcomeTimerTask on a field-held Timer. gotoMainActivity cancels that Timer, picks
 * the next activity from a stored flag, and finishes this one.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.fenranix.shaobings.flow_control.R;

import java.util.Timer;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends Activity {

	private WelcomeActivity self;

	private Timer timer;

	/**
	 * 跳到主界面
	 */
	public void gotoMainActivity(View v) {
		// Cancelling discards the still-pending scheduled task once navigation starts.
		timer.cancel();
		timer = null;
		SharedPreferences preferences = self.getSharedPreferences("new_user_info", Context.MODE_PRIVATE);
		// The flag defaults to false, so a missing flag means a first visit: that visit stores
		// true and opens NewUserIndex, and later visits open HomeMainActivity.
		boolean isNew = preferences.getBoolean("new_user_info", false);
		Intent intent;
		if (!isNew) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("new_user_info", true);
			// commit writes synchronously, so the flag is saved before leaving.
			editor.commit();
			intent = new Intent(WelcomeActivity.this, NewUserIndex.class);
			startActivity(intent);
		} else {
			intent = new Intent(WelcomeActivity.this, HomeMainActivity.class);
			startActivity(intent);
		}
		WelcomeActivity.this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.welcome);

		self = WelcomeActivity.this;
		timer = new Timer();
		timer.schedule(new WelcomeTimerTask(this), 3000);
	}

	@Override
	protected void onDestroy() {
		// The null check is needed because gotoMainActivity may already have cleared the field.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
