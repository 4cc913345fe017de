/*
 * Writes to logcat under one tag; error and logError both log at error level, and log at debug
 * level.
 */
package wo.pribetro.wo.lib.tools;

import android.util.Log;

public class Logger {

	private static final String TAG = "Pribetro";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}

	public static void logError(String msg) {
		Log.e(TAG, msg);
	}
}
