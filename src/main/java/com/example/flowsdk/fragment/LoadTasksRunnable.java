/*
 * Rebuilds the activity's task list from TaskManager by wrapping each task in a TaskView inflated
 * from flow_task_layout, then shows state 1. With no tasks it shows state 3 with the no-apps
 * message.
 */
package com.example.flowsdk.fragment;

import java.util.List;

import com.example.flowsdk.manager.TaskManager;
import com.example.flowsdk.model.Task;
import com.example.flowsdk.view.TaskView;

class LoadTasksRunnable implements Runnable {

    final FlowMainActivity activity;

    LoadTasksRunnable(FlowMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<Task> tasks = TaskManager.getInstance().getTasks();
        if (tasks.size() > 0) {
            // The list is cleared only when tasks exist, so an empty result leaves the earlier
            // views in place.
            activity.tasks.clear();
            for (Task task : tasks) {
                TaskView taskView = new TaskView(activity, activity.inflateLayout("flow_task_layout"), task, activity);
                activity.tasks.add(taskView);
            }
            activity.showState(1, "", "");
        } else {
            activity.showState(3, "flow_no_app", "已经没有可以赚流量的应用了\n我们已接到通知，马上备货！");
        }

    }
}
