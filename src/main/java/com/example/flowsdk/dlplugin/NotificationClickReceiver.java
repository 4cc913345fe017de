/*
 * Sends two notification broadcast actions to the owning DownloadManager: one for the notification
 * of a finished download and one for an unfinished one. Each carries a task id and a URL in its
 * extras. Actions are matched without regard to case, and any other action is ignored.
 */
package com.example.flowsdk.dlplugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("com.adsage.sdk.dlplugin.notification_click_action")) {
            Bundle bundle = intent.getExtras();
            long taskId = bundle.getLong("taskid");
            String taskUrl = bundle.getString("taskurl");
            // The id extra is offset by NOTIFICATION_ID_OFFSET; subtracting the offset gives the
            // id the manager's handler receives.
            this.owner.handleNotificationClick(taskId - DownloadManager.NOTIFICATION_ID_OFFSET, taskUrl);
        } else if (intent.getAction().equalsIgnoreCase("com.adsage.sdk.dlplugin.notification_nofinishclick_action")) {
            Bundle bundle = intent.getExtras();
            long taskId = bundle.getLong("taskid");
            String taskUrl = bundle.getString("taskurl");
            this.owner.handleUnfinishedNotificationClick(taskId - DownloadManager.NOTIFICATION_ID_OFFSET, taskUrl);
        }
    }

    final DownloadManager owner;

    NotificationClickReceiver(DownloadManager manager) {
        super();
        owner = manager;
    }
}
