/*
 * Reacts to storage being unmounted. It walks every task in the owning DownloadManager's task
 * database, posts step 6 for each one through the owner's event handler and logs it. Any other
 * broadcast action is only logged.
 */
package com.example.flowsdk.dlplugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.flowsdk.dlplugin.util.log.Logger;

import java.util.List;

class StorageStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String sdAction = intent.getAction();
        Logger.debug("MobiDownloadManager", "sdAction--->" + sdAction);
        if (Intent.ACTION_MEDIA_UNMOUNTED.equals(sdAction)) {
            List list = owner.taskDatabase.getTasks();
            // A null or empty list means there are no tasks to notify; if the owner has no event
            // handler, each task is skipped without notice.
            if (list != null && list.size() > 0) {
                for (DownloadTask task : (List<DownloadTask>) list) {
                    if (owner.eventHandler != null) {
                        owner.eventHandler.notifyStep(task.getTaskId(), task.getUrl(), 6);
                        Logger.debug("MobiDownloadManager", (new StringBuilder())
                                .append("sdAction--->").append(sdAction)
                                .append(";;mTaskId-->")
                                .append(task.getTaskId()).toString());
                    }
                }

            }
        }
    }

    final DownloadManager owner;

    StorageStateReceiver(DownloadManager manager) {
        super();
        owner = manager;
    }
}
