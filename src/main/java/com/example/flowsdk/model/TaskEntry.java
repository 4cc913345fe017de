/*
 * Immutable result passed to TaskManager's observers; task is null for every code except -20,
 * where it is the finished task.
 */
package com.example.flowsdk.model;

/**
 * TaskManager 通知观察者的结果：position -10 任务已加载，-20 task 已完成，5 网络失败，其他 没有任务
 */
public class TaskEntry {

    private final int position;
    private final Task task;

    public TaskEntry(int position, Task task) {
        this.position = position;
        this.task = task;
    }

    public int getPosition() {
        return position;
    }

    public Task getTask() {
        return task;
    }
}
