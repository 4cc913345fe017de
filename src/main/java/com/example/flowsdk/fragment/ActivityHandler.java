/*
 * Forwards each message delivered on the given looper's thread to the activity's onMessage, which
 * decides how to handle it.
 */
package com.example.flowsdk.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ActivityHandler extends Handler {

    final BaseActivity activity;

    ActivityHandler(BaseActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.onMessage(msg);
    }
}
