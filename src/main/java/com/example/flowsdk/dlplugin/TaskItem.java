/*
 * Pairs a task id with its URL and a mutable status. withStatus returns the same instance for
 * chaining, and status reads 0 until it is set.
 */
package com.example.flowsdk.dlplugin;

public class TaskItem {

    private String taskUrl = null;
    private int status;
    private long taskId = -1;

    public TaskItem(long taskId, String url) {
        this.taskId = taskId;
        this.taskUrl = url;
    }

    public long getTaskId() {
        return taskId;
    }

    public TaskItem withStatus(int status) {
        this.status = status;
        return this;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public int getStatus() {
        return status;
    }
}
