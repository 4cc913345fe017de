/*
 * Hosts a pager of TaskView pages, or an empty-state panel when no tasks remain. onCreate
 * registers the activity as an observer of TaskManager and AdStateManager, and onDestroy removes
 * it. update turns each TaskManager entry into a runnable posted to the handler. The tasks list is
 * shared with the pager adapter, PageChangeListener and TaskOverReceiver, which index it by the
 * pager's current item. A "com.flow.taskover" broadcast is forwarded through TaskOverReceiver to
 * the page on screen.
 */
package com.example.flowsdk.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.example.flowsdk.common.LogUtil;
import com.example.flowsdk.common.ResourceHelper;
import com.example.flowsdk.manager.AdStateManager;
import com.example.flowsdk.manager.TaskManager;
import com.example.flowsdk.model.Task;
import com.example.flowsdk.model.TaskEntry;
import com.example.flowsdk.view.FlowPager;
import com.example.flowsdk.view.NoAdPanel;
import com.example.flowsdk.view.TaskPageListener;
import com.example.flowsdk.view.TaskPagerAdapter;
import com.example.flowsdk.view.TaskView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FlowMainActivity extends BaseActivity implements TaskPageListener, Observer {

    // flow widgets
    private ImageView backImage;


    private TaskOverReceiver taskOverReceiver;

    FlowPager pager;
    private TaskPagerAdapter adapter;
    private NoAdPanel noAdPanel;
    List<TaskView> tasks;

    // 1 shows the task pages, 3 shows the empty panel with the given icon name and message
    void showState(int noapp_code, String title, String message) {
        switch (noapp_code) {
            case 1:
                pager.setAdapter(adapter);
                noAdPanel.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                TaskView task = tasks.get(pager.getCurrentItem());
                task.show();
                break;
            case 3:
                noAdPanel.setVisibility(View.VISIBLE);
                noAdPanel.setMessage(message);
                pager.setAdapter(null);
                // The icon name is handed through message 2, and onMessage turns it into a
                // drawable id.
                handler.sendMessage(handler.obtainMessage(2, title));
                break;
        }
    }

    void removeTask(Task task) {
        if (tasks != null) {
            for (TaskView taskView : tasks) {
                // Tasks are matched by identity. Only the first match is removed, and the loop
                // breaks at once because a for-each loop that continued after remove would throw
                // ConcurrentModificationException.
                if (taskView.getTask() == task) {
                    tasks.remove(taskView);
                    break;
                }
            }
        }
        LogUtil.log("page", "task size:" + tasks.size());
        if (tasks.size() > 0) {
            showState(1, "", "");
        } else {
            showState(3, "flow_no_app", "已经没有可以赚流量的应用了\n我们已接到通知，马上备货！");
        }
    }

    /**
     * The task list is created before initPager because the adapter is built around that same list
     * object.
     */
    private void initViews() {
        backImage = (ImageView) findViewById(getViewId("flow_back_iv"));
        backImage.setOnClickListener(this);
        initNoAdPanel();
        initTaskList();
        initPager();
        registerTaskReceiver();
    }

    private void initAdService() {
        TaskManager.getInstance().init(getApplicationContext());
    }

    private void initPager() {
        pager = (FlowPager) findViewById(getViewId("flow_task_vp"));
        adapter = new TaskPagerAdapter(tasks);
        pager.setOnPageChangeListener(new PageChangeListener(this));
    }

    private void initTaskList() {
        tasks = new ArrayList();
    }

    private void initNoAdPanel() {
        noAdPanel = new NoAdPanel(getApplicationContext(), findViewById(getViewId("flow_noad_parent")));
    }

    private void registerTaskReceiver() {
        taskOverReceiver = new TaskOverReceiver(this);
        IntentFilter filter = new IntentFilter("com.flow.taskover");
        registerReceiver(taskOverReceiver, filter);
    }

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case 2: {
                // msg.obj is a drawable resource name such as "flow_no_app", which is resolved
                // against the application context.
                noAdPanel.setIcon(ResourceHelper.getDrawableId(getApplicationContext(), msg.obj + ""));
            }
            break;
        }
    }

    /**
     * Scan scroll is turned off on the pager while a task starts and back on at onNext.
     */
    @Override
    public void onTaskStart() {
        LogUtil.log("flow", "OnStart");
        pager.setScanScroll(false);
    }

    @Override
    public void onNext() {
        LogUtil.log("flow", "OnNext " + pager.getCurrentItem());
        pager.setScanScroll(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == backImage.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, because every view is looked up by id inside
        // it.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId("flow_main_layout"));
        TaskManager.getInstance().addObserver(this);
        AdStateManager.getInstance(getApplicationContext()).addObserver(this);
        initViews();
        initAdService();
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate. The receiver registered in initViews is unregistered here,
        // and every page is destroyed.
        TaskManager.getInstance().deleteObserver(this);
        AdStateManager.getInstance(getApplicationContext()).deleteObserver(this);
        unregisterReceiver(taskOverReceiver);
        for (TaskView task : tasks) {
            task.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications from AdStateManager reach this method but are ignored. For TaskManager,
        // position -10 reloads tasks, -20 reports a task result, 5 shows the no-network state, and
        // any other value shows the no-app state.
        if (observable instanceof TaskManager) {
            TaskEntry result = (TaskEntry) data;
            if (result.getPosition() == -10) {
                LogUtil.log("ydp", "ad....ERR_REQUEST");
                handler.post(new LoadTasksRunnable(this));
                return;
            } else if (result.getPosition() == -20) {
                handler.post(new TaskResultRunnable(this, result));
                return;
            } else if (result.getPosition() == 5) {
                handler.post(new NoNetRunnable(this));
                return;
            }
            handler.post(new NoAppRunnable(this));
        }
    }
}
