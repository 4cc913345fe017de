/*
 * Turns a finished download-speed measurement into a bytes-per-second figure. The figure is the
 * device's total received bytes minus the activity's tickStart baseline, scaled by the elapsed
 * milliseconds carried in the message's Bundle. It is stored in the shared static
 * HomeMainActivity.queryStamp, and the message's what code is forwarded to the activity's
 * uiHandler for display.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class DownloadSpeedHandler implements Handler.Callback {
    final HomeMainActivity activity;

    DownloadSpeedHandler(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        Bundle bundle = (Bundle) message.obj;
        long start = bundle.getLong("startDownTime");
        long end = bundle.getLong("endDownTime");
        // received bytes per second since the test began
        HomeMainActivity.queryStamp = ((TrafficStats.getTotalRxBytes() - this.activity.tickStart) * 1000) / (end - start);
        this.activity.uiHandler.sendEmptyMessage(message.what);
        return false;
    }
}
