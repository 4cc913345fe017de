/*
 * Converts a finished upload measurement into bytes per second. It takes the device's total
 * transmitted bytes minus the activity's tickEnd baseline and scales that by the elapsed
 * milliseconds from the message's Bundle. The result goes into the shared static
 * HomeMainActivity.flowRefreshStamp, and the message's what code is forwarded to the activity's
 * uiHandler.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class UploadSpeedHandler implements Handler.Callback {
    final UploadRunnable uploadTask;

    UploadSpeedHandler(UploadRunnable uploadRunnable) {
        this.uploadTask = uploadRunnable;
    }

    @Override
    public boolean handleMessage(Message message) {
        Bundle bundle = (Bundle) message.obj;
        long start = bundle.getLong("startUploadTime");
        long end = bundle.getLong("endUploadTime");
        // sent bytes per second since the upload began
        HomeMainActivity.flowRefreshStamp = ((TrafficStats.getTotalTxBytes() - this.uploadTask.activity.tickEnd) * 1000) / (end - start);
        this.uploadTask.activity.uiHandler.sendEmptyMessage(message.what);
        return false;
    }
}
