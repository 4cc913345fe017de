/*
 * Holds a TaskEntry and, when run, asks the activity to remove that entry's task from its
 * displayed task list.
 */
package com.example.flowsdk.fragment;

import com.example.flowsdk.model.TaskEntry;

class TaskResultRunnable implements Runnable {


    final FlowMainActivity activity;
    private final TaskEntry result;

    TaskResultRunnable(FlowMainActivity activity, TaskEntry result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.removeTask(result.getTask());
    }
}
