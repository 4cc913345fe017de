/*
 * Debug logging helpers; appending "" turns a null message into the text "null", and logClass tags
 * by the class's simple name.
 */
package com.example.flowsdk.common;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg + "");
    }

    public static void logClass(Class<?> cls, String msg) {
        log(cls.getSimpleName(), msg);
    }
}
