/*
 * Base for the app's activities. onCreate stores the activity as its own context and caches the
 * support fragment manager, so subclasses can use both once super.onCreate has run. Two helpers
 * start another activity, and one of them copies string extras from a bundle into the intent.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Activity的基类
 */
public abstract class BaseActivity extends FragmentActivity {

	public FragmentManager fragmentManager;

	public Context context;

	public static <T> void launch(Context context, Class<T> cls) {
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);
	}

	/**
	 * 启动下一个页面并传入参数
	 */
	public void startWithExtras(Class activity, Bundle extras) {
		Intent intent = new Intent(this, activity);
		if (null != extras) {
			for (String key : extras.keySet()) {
				// Each value is read with getString, so only string extras carry over; a value of
				// any other type comes through as null.
				String value = extras.getString(key);
				intent.putExtra(key, value);
			}
		}
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = BaseActivity.this;
		fragmentManager = getSupportFragmentManager();
	}
}
