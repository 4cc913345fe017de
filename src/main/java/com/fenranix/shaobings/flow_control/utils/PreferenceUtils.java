/*
 * Wraps the app's default SharedPreferences. getInstance builds a new wrapper on each call, yet
 * all wrappers read and write the same preferences.
 */
package com.fenranix.shaobings.flow_control.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {
	private final SharedPreferences preferences;

	private PreferenceUtils(Context context) {
		// Taking the application context keeps the wrapper from holding an Activity or Service.
		preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
	}

	public static PreferenceUtils getInstance(Context context) {
		return new PreferenceUtils(context);
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putString(String key, String value) {
		// commit() writes to disk before returning, on the calling thread.
		preferences.edit().putString(key, value).commit();
	}

	/**
	 * A missing key reads as 0, the same as a stored 0. Likewise, getLong gives 0 and getBoolean
	 * gives false.
	 */
	public int getInt(String key) {
		return preferences.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public long getLong(String key) {
		return preferences.getLong(key, 0);
	}

	public void putLong(String key, long value) {
		preferences.edit().putLong(key, value).commit();
	}

	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public void clear() {
		// Removes every key in the default preferences, not only the keys written through this
		// class.
		preferences.edit().clear().commit();
	}
}
