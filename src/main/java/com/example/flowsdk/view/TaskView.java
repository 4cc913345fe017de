/*
 * One page of the task wall bound to a Task: show fills the text, a click downloads the task's APK
 * on a worker thread, and the result comes back to the main thread to either reset the button or
 * launch the package installer. onTaskOver reports completion to TaskManager. The listener hears
 * when a task starts and when paging may move on; destroy cuts it off.
 */
package com.example.flowsdk.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.flowsdk.common.ResourceHelper;
import com.example.flowsdk.download.FileDownloadTask;
import com.example.flowsdk.manager.TaskManager;
import com.example.flowsdk.model.Task;

import java.io.File;

import org.json.JSONObject;

/**
 * 任务墙的一页：任务说明；开始按钮下载任务应用并打开安装
 */
public class TaskView implements View.OnClickListener {

    private final Context context;
    private final View page;
    private final Task task;
    private TaskPageListener listener;
    private final TextView infoText;
    private final Button startButton;
    /**
     * Bound to the main looper so download results, delivered on the worker thread, can touch
     * views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TaskView(Context context, View page, Task task, TaskPageListener listener) {
        this.context = context;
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
        startButton.setText("下载中…");
        // Saved in the app's external files "download" directory under a fixed name per task, e.g.
        // task 42 becomes task_42.apk.
        final File apk = new File(context.getExternalFilesDir("download"), "task_" + task.id + ".apk");
        new Thread(new FileDownloadTask(task.url, apk.getAbsolutePath()) {
            @Override
            protected void deliver(final int state, JSONObject result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only state 1 counts as success; any other state goes down the failure
                        // path.
                        onDownloaded(state == 1, apk);
                    }
                });
            }
        }).start();
    }

    private void onDownloaded(boolean succeed, File apk) {
        if (!succeed) {
            // Re-enabled so the user can retry; the listener is still told onNext.
            startButton.setEnabled(true);
            startButton.setText("下载失败，点击重试");
            if (listener != null) {
                listener.onNext();
            }
            return;
        }
        startButton.setText("安装中…");
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // Needed because context may not be an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }

    /** 任务完成（广播 com.flow.taskover）：上报服务器，放开翻页 */
    public void onTaskOver() {
        if (listener != null) {
            listener.onNext();
        }
        // finishTask works on its own thread; observers get code -20 once the server accepts it.
        TaskManager.getInstance().finishTask(task);
    }

    public void destroy() {
        // After this, a download still in flight updates the button but no longer calls the
        // listener.
        listener = null;
    }
}
