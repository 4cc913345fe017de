/*
 * Receives the broadcast registered by FlowMainActivity and calls onTaskOver on the TaskView at
 * the pager's current index in the activity's tasks list.
 */
package com.example.flowsdk.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.flowsdk.view.TaskView;

class TaskOverReceiver extends BroadcastReceiver {

    final FlowMainActivity activity;

    TaskOverReceiver(FlowMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TaskView currentTask = activity.tasks.get(activity.pager.getCurrentItem());
        currentTask.onTaskOver();
    }
}
