/*
 * Runs a Callable on a shared cached thread pool and posts its outcome to the main looper. onStart
 * runs on the caller's thread before the task is queued.
 */
package com.fenranix.shaobings.flow_control.utils.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程执行任务，在主线程把结果交给 Callback（onStart → onHandle → onComplete）。
 */
public class AsyncUtil {
	private static final ExecutorService executor = Executors.newCachedThreadPool();
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> void goAsync(final Callable<T> task, final Callback<T> callback) {
		callback.onStart();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				T value;
				try {
					value = task.call();
				} catch (Exception e) {
					e.printStackTrace();
					Result r = new Result();
					r.defaultError(e);
					value = (T) r;
				}
				final T result = value;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// onHandle and onComplete run back to back on the main thread, in that
						// order, after success and failure alike.
						callback.onHandle(result);
						callback.onComplete();
					}
				});
			}
		});
	}
}
