/*
 * Handler that calls DbProxyApi.setFree with its stored context for every message it gets,
 * ignoring the message contents. The no-argument super() ties it to the looper of the thread that
 * builds it.
 */
package com.fenranix.shaobings.flow_control.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    private final Context context;

    RefreshHandler(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        DbProxyApi.setFree(context);
    }
}
