/*
 * First-in, first-out queue of DownloadRequest objects. It hands out work only while the number of
 * running tasks in DownloadManager is below DownloadConstants.MAX_DOWNLOADING. takeTask polls once
 * per second until both a free slot and a request are available, so on an empty queue it blocks
 * its caller indefinitely.
 */
package com.example.flowsdk.dlplugin;

import java.util.LinkedList;
import java.util.Queue;

import com.example.flowsdk.dlplugin.util.download.DownloadRequest;
import com.example.flowsdk.dlplugin.util.log.Logger;

class TaskQueue {

    public TaskQueue(DownloadManager manager) {
        super();
        this.owner = manager;
        taskQueue = new LinkedList();
    }

    public DownloadRequest takeTask() {
        DownloadRequest request;

        // blocks until a slot is free and a task is queued
        while (true) {
            if (DownloadManager.runningTasks.size() < DownloadConstants.MAX_DOWNLOADING) {
                request = (DownloadRequest) taskQueue.poll();
                if (request != null) {
                    break;
                }
            }

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Logger.error("MobiDownloadManager", e.toString());
            }
        }
        return request;
    }

    public void addTask(DownloadRequest Task) {

        taskQueue.offer(Task);
    }

    public int getTaskCount() {

        return taskQueue.size();
    }

    public boolean removeTask(DownloadRequest Task) {

        return taskQueue.remove(Task);
    }

    public DownloadRequest getTaskAt(int index) {
        Object object;
        // An index past the end returns null instead of throwing, but a negative index still
        // throws from LinkedList.get.
        if (index >= getTaskCount()) {
            object = null;

        } else {
            object = ((LinkedList) taskQueue).get(index);
        }
        return (DownloadRequest) object;
    }

    private Queue taskQueue;
    final DownloadManager owner;
}
