/*
 * Relays one download task's lifecycle callbacks to its owning DownloadManager. On start, the task
 * is marked state 1, a notification is shown and an event is reported. On progress, the
 * notification is refreshed at a throttled rate and segment-sized percentage events go to the
 * event handler. On failure, the error text is mapped to a step code and the task is removed. On
 * finish, the listener is handed back to the manager. Counters for throttling and segment
 * reporting live per listener, and the segment config is fetched lazily from the manager.
 */
package com.example.flowsdk.dlplugin;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.example.flowsdk.dlplugin.util.download.DownloadTaskBase;
import com.example.flowsdk.dlplugin.util.file.FileExtensionUtil;
import com.example.flowsdk.dlplugin.util.file.FileNameUtil;
import com.example.flowsdk.dlplugin.util.log.Logger;
import com.example.flowsdk.dlplugin.util.netstate.NetworkUtils;

class TaskDownloadListener extends DownloadTaskBase {
    @Override
    public void onFinish() {
        // Passes this listener itself so the manager can identify which task ended.
        owner.onTaskFinished(this);
    }

    /**
     * Counts onProgress calls since the last notification refresh.
     */
    private int updateCounter;
    private int stepSize;
    private int stepIndex;
    private int maxSteps;
    /**
     * Cached so the manager's config map is only consulted until a config is found.
     */
    private SegmentConfig taskConfig;

    @Override
    public void onProgress(long totalBytes, long bytesProcessed, long downloadSpeed) {
        // Integer percentage, so totalBytes must be non-zero; for example 512 of 2048 bytes gives
        // 25.
        int percentage = Long.valueOf(100L * bytesProcessed / totalBytes).intValue();
        // The counter resets to 0 and is then incremented to 1, so after the first refresh on call
        // 21, refreshes recur every 20 calls; completion always forces one so the bar reaches 100.
        if(updateCounter == 20 || bytesProcessed == totalBytes) {
            owner.notifier.updateProgress(getTaskId() + DownloadManager.NOTIFICATION_ID_OFFSET, Long.valueOf(percentage).intValue(), Long.valueOf(percentage).intValue());
            Logger.debug("MobiDownloadManager", "notifaction--->" + getTaskId());
            updateCounter = 0;
        }
        updateCounter++;
        if(owner.eventHandler != null && percentage > 0) {
            if(taskConfig == null) {
                taskConfig = (SegmentConfig) owner.taskConfigs.get(getTaskId());
            }
            // progress is reported only once per configured segment of percent
            if(taskConfig != null && taskConfig.segment >= 1 && taskConfig.segment < 100 && 100 % taskConfig.segment == 0) {
                // Only segments that divide 100 evenly pass, e.g. 5, 10, 25 or 50.
                stepSize = taskConfig.segment;
                Logger.debug("MobiDownloadManager", (new StringBuilder()).append("step---->").append(stepSize).toString());
                maxSteps = 100 / stepSize;
                // With segment 25, maxSteps is 4 and events fire at 25, 50, 75 and 100, each
                // advancing stepIndex. Comparing with lastPercent drops repeated callbacks at the
                // same percentage.
                if(stepIndex < maxSteps && percentage >= stepIndex * stepSize && percentage % stepSize == 0 && lastPercent != percentage) {
                    lastPercent = percentage;
                    owner.eventHandler.notifyProgress(getTaskId(), getTaskUrl(), totalBytes, bytesProcessed, downloadSpeed, percentage);
                    Logger.debug("MobiDownloadManager", (new StringBuilder()).append("stepCount:").append(stepIndex).append(";taskId--->").append(getTaskId()).append(";precent--->").append(percentage).toString());
                    stepIndex++;
                }
            }
        }
    }

    @Override
    public void onStart() {
        if (owner.eventHandler != null) {
            owner.eventHandler.notifyStart(getTaskId(), getTaskUrl());
        }
        // The rest runs only when the manager still holds a task for this id.
        DownloadTask task = owner.getTask(getTaskId());
        if (task != null) {
            SegmentConfig config = SegmentConfig.parseJson(task.getConfigJson());
            String ext = FileExtensionUtil.getExtension(getTaskUrl());
            if (task != null) {
                // A task already in state 2 is handed to handleCompletedFile instead of being
                // restarted, so no notification or state change happens.
                if (task.getState() == 2) {
                    owner.handleCompletedFile(getTaskUrl(), ext,task.getVisibility());
                } else {
                    if(config != null) {

                        // Without a parsed config the notification is always shown; with one, only
                        // when visibility is 0.
                        if(config.getVisibility() == 0) {
                            owner.notifier.showNotification(getTaskId() + DownloadManager.NOTIFICATION_ID_OFFSET, -1,
                                    FileNameUtil.getFileName(getTaskUrl()), task.getSavePath(), getTaskUrl());

                        }

                    } else {
                        owner.notifier.showNotification(getTaskId() + DownloadManager.NOTIFICATION_ID_OFFSET, -1,
                                FileNameUtil.getFileName(getTaskUrl()), task.getSavePath(), getTaskUrl());
                    }
                    owner.updateTaskState(getTaskId(), 1, null, null, null);
                    owner.reportEvent(task.getTaskId(), "onStart");
                }
            }
        }
    }

    @Override
    public void onWaiting(String info) {
        if (owner.eventHandler != null) {
            owner.eventHandler.notifyWaiting(getTaskId(), getTaskUrl());
        }
    }

    @Override
    public void onFailed(Throwable ex) {

        // A null throwable skips classification, but the notification and task cleanup below still
        // run.
        if (ex != null) {
            Logger.error("MobiDownloadManager", (new StringBuilder()).append(
                    "Throwable:").append(ex.getMessage()).toString());
            Logger.debug("MobiDownloadManager", "[hot track]===onFailed==point 9==");
            ex.printStackTrace();
            String errorMessage = ex.getMessage();
            // An empty message is reported as step -1.
            if (TextUtils.isEmpty(errorMessage)) {
                if (owner.eventHandler != null) {
                    this.owner.eventHandler.notifyStep(this.getTaskId(), getTaskUrl(), -1);
                }
            } else {
                if (errorMessage.contains("ETIMEDOUT")) {
                    // A timeout is reported as step 3 only while the network is available.
                    if (owner.eventHandler != null && NetworkUtils.isNetworkAvailable(this.owner.context)) {
                        owner.eventHandler.notifyStep(this.getTaskId(), getTaskUrl(),
                                3);
                    }

                } else if (errorMessage.contains("host")) {
                    // Messages mentioning a host are reported as step 1.
                    if (owner.eventHandler != null) {
                        Log.e("dltrace", "-------------y1");
                        owner.eventHandler.notifyStep(this.getTaskId(), getTaskUrl(),
                                1);
                    }

                } else if (errorMessage.contains("I/O")) {
                    if ("mounted"
                            .equals(Environment.getExternalStorageState())) {
                    }

                }
            }
        }
        // Sets the failure text before cancelling the notification, then drops the task from the
        // manager.
        this.owner.notifier.updateMessage(this.getTaskId() + DownloadManager.NOTIFICATION_ID_OFFSET, "下载失败");
        this.owner.notifier.cancel(this.getTaskId() + DownloadManager.NOTIFICATION_ID_OFFSET);
        this.owner.removeTask(this.getTaskId());
    }

    /**
     * Last percentage sent to the event handler; starting at 0 is harmless because only positive
     * percentages are reported.
     */
    private int lastPercent;

    TaskDownloadListener(DownloadManager manager, long taskId, String taskUrl,
                         String fileName, String savePath, String fileType,
                         boolean useSegment, Context context, String response,
                         boolean notify) {
        super(taskId, taskUrl, fileName, savePath, fileType, useSegment,
                context, response, notify);
        updateCounter = 0;
        // Defaults reporting to every 1 percent, up to 100 steps, until a segment config is found.
        stepSize = 1;
        stepIndex = 0;
        maxSteps = 100;
        taskConfig = null;
        lastPercent = 0;
        owner = manager;
    }

    /**
     * Supplies the notifier, event handler, task configs and task store used by every callback.
     */
    final DownloadManager owner;

}
