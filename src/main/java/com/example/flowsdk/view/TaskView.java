package com.example.flowsdk.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.flowsdk.common.ResourceHelper;
import com.example.flowsdk.manager.TaskManager;
import com.example.flowsdk.model.Task;

/**
 * 任务墙的一页：任务说明和开始按钮
 */
public class TaskView implements View.OnClickListener {

    private final View page;
    private final Task task;
    private TaskPageListener listener;
    private final TextView infoText;
    private final Button startButton;

    public TaskView(Context context, View page, Task task, TaskPageListener listener) {
        this.page = page;
        this.task = task;
        this.listener = listener;
        infoText = (TextView) page.findViewById(ResourceHelper.getViewId(context, "flow_task_right_tv"));
        startButton = (Button) page.findViewById(ResourceHelper.getViewId(context, "flow_task_left_btn"));
        startButton.setOnClickListener(this);
    }

    public View getView() {
        return page;
    }

    public Task getTask() {
        return task;
    }

    public void show() {
        infoText.setText(task.name + "\n" + task.desc + "\n安装并打开即得 " + task.flow + "M 流量");
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onTaskStart();
        }
        startButton.setEnabled(false);
        startButton.setText("任务进行中");
    }

    /** 任务完成（广告 SDK 发出 com.flow.taskover） */
    public void onTaskOver() {
        if (listener != null) {
            listener.onNext();
        }
        TaskManager.getInstance().finishTask(task);
    }

    public void destroy() {
        listener = null;
    }
}
