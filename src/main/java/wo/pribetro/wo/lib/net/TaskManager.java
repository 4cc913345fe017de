/*
 * Runs network tasks one at a time through a queue shared by every TaskManager. startTask wraps
 * the request in a NetServerTask and enqueues it, and while start is false it starts the head of
 * the queue. Each task's nextTask hook then polls and starts the following one.
 */
package wo.pribetro.wo.lib.net;

import android.content.Context;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import wo.pribetro.wo.lib.net.NetServerTask.NetDataCallBack;
import wo.pribetro.wo.lib.net.NetServerTask.TaskListener;

public class TaskManager {

	private boolean start;

	private Context context;
	private NetParams params;
	private NetDataCallBack callBack;

	/**
	 * Static, so tasks from all instances share one order; startTask recreates it if it is null.
	 */
	private static Queue taskQueue = new LinkedBlockingDeque();

	public TaskManager(Context context, NetDataCallBack callBack,
			NetParams params) {
		this.context = context;
		this.callBack = callBack;
		this.params = params;
	}

	public synchronized void nextExeTask() {
		if (taskQueue != null && taskQueue.size() > 0) {
			NetServerTask task = (NetServerTask) taskQueue.poll();
			if (task != null) {
				task.start();
			}
		}
	}

	public synchronized void startTask() {
		NetServerTask task = new NetServerTask(context, callBack, params);
		task.setTaskListener(new TaskListener() {
			@Override
			public void refreshSessionId(NetServerTask task) {
			}

			@Override
			public void nextTask() {
				nextExeTask();
			}
		});
		if (taskQueue == null) {
			taskQueue = new LinkedBlockingDeque();
		}
		taskQueue.add(task);
		if (!start) {
			nextExeTask();
		}
	}
}
