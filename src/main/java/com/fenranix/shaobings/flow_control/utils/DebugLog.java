/*
 * Writes debug-level messages to logcat under the one tag flow_control.
 */
package com.fenranix.shaobings.flow_control.utils;

import android.util.Log;

public class DebugLog {
	private static final String TAG = "flow_control";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
}
