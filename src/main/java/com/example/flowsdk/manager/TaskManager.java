/*
 * Fetches a task list from the task server and reports task completions, each on a new background
 * thread, and tells observers the outcome as a TaskEntry carrying a numeric code and, for a
 * completion, the task. init fills the shared tasks list, getTasks hands out copies of it and
 * finishTask removes from it, and all three lock on the list itself. Both network paths go through
 * post, which form-posts the app id and phone from FlowManager plus any extra fields. Except for
 * init's no-network case, observers are called on a worker thread, not the UI thread.
 */
package com.example.flowsdk.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.flowsdk.FlowManager;
import com.example.flowsdk.common.LogUtil;
import com.example.flowsdk.model.Task;
import com.example.flowsdk.model.TaskEntry;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

/**
 * 任务列表：从流量任务服务器取任务、上报完成；结果以 TaskEntry 通知观察者
 */
public class TaskManager extends Observable {

    static final String SERVER = "https://task.flowsdk.example/task/";

    private static TaskManager instance;
    private final List<Task> tasks = new ArrayList<Task>();
    private int currentPosition;

    /**
     * Lazily creates the single instance; synchronized so two first callers cannot each build one.
     */
    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public void init(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active or connected network, code 5 is sent straight away on the caller's thread
        // and no request is made.
        if (info == null || !info.isConnected()) {
            notifyEntry(5, null);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    // The list action sends only appid and phone; a body Gson cannot parse throws
                    // a RuntimeException and is reported below as code 0, while network and HTTP
                    // errors report 5.
                    Task[] list = new Gson().fromJson(post("list", ""), Task[].class);
                    // Clearing and refilling under the lock means getTasks never copies a
                    // half-replaced list.
                    synchronized (tasks) {
                        tasks.clear();
                        tasks.addAll(Arrays.asList(list));
                    }
                    notifyEntry(-10, null);
                } catch (IOException e) {
                    LogUtil.logClass(TaskManager.class, e.toString());
                    notifyEntry(5, null);
                } catch (RuntimeException e) {
                    LogUtil.logClass(TaskManager.class, e.toString());
                    notifyEntry(0, null);
                }
            }
        }.start();
    }

    public List<Task> getTasks() {
        synchronized (tasks) {
            // Copying under the lock lets callers iterate while a worker thread replaces or
            // removes entries.
            return new ArrayList<Task>(tasks);
        }
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /** 上报任务完成，服务器记下后通知 -20 */
    public void finishTask(final Task task) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // The extra field is appended as already-encoded form text after appid and
                    // phone, giving a body such as appid=A&phone=P&taskid=3.
                    post("finish", "&taskid=" + task.id);
                    synchronized (tasks) {
                        tasks.remove(task);
                    }
                    notifyEntry(-20, task);
                } catch (IOException e) {
                    LogUtil.logClass(TaskManager.class, e.toString());
                    notifyEntry(5, null);
                }
            }
        }.start();
    }

    private void notifyEntry(int position, Task task) {
        // Observable delivers nothing unless its changed flag is set, so setChanged must come
        // before every notifyObservers.
        setChanged();
        notifyObservers(new TaskEntry(position, task));
    }

    private static String post(String action, String form) throws IOException {
        FlowManager flow = FlowManager.getInstance();
        // Concatenating with "" turns each value, null included, into text before it is
        // URL-encoded.
        byte[] body = ("appid=" + URLEncoder.encode(flow.getAppId() + "", "UTF-8")
                + "&phone=" + URLEncoder.encode(flow.getPhone() + "", "UTF-8") + form).getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(SERVER + action).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = conn.getOutputStream();
        out.write(body);
        out.close();
        // Any status but 200 becomes an IOException, so callers treat it like a network failure.
        if (conn.getResponseCode() != 200) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        // The whole body is read in 4096-byte chunks and only then decoded as UTF-8.
        while ((len = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, len);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
