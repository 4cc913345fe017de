/*
 * Long-lived background service. onCreate starts a FlowMonitor and a PollingThread, starts
 * MessagePushService when the user is logged in or else registers login_success and login_out
 * listeners on the EventBus, and sets repeating alarms for three periodic services. onDestroy
 * stops whatever was started, unregisters the listeners and cancels the three alarms.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.msg.MessagePushService;
import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;

/**
 * 应用后台服务
 * 
 */
public class MainService extends Service {
	public FlowMonitor flowMonitor;
	/**
	 * Static, so it points at the thread from the latest onCreate and can be reached without a
	 * service instance.
	 */
	public static PollingThread pollingThread;
	private ActionCallback loginListener;
	private ActionCallback loginOutListener;
	MessagePushService msgThread;

	@Override
	public void onCreate() {
		flowMonitor = new FlowMonitor(this);
		flowMonitor.startMonitor();
		pollingThread = new PollingThread(this);
		pollingThread.start();
		UserInfo.getDataFromPreferences(this);
		// msgThread and the two listeners are set in opposite branches, which is why onDestroy
		// checks each for null.
		if (UserInfo.isLogined(this)) {
			msgThread = new MessagePushService(this);
			msgThread.start();
		} else {
			this.loginListener = new LoginSuccessListener(this);
			EventBus.getInstance().register("login_success", this.loginListener);
			this.loginOutListener = new LoginOutListener(this);
			EventBus.getInstance().register("login_out", this.loginOutListener);
		}

		// The intervals are in milliseconds: 20 minutes, 10 minutes and 30 seconds.
		scheduleService(20 * 60 * 1000, LeaveFLowWarnService.class);

		scheduleService(10 * 60 * 1000, FLowWarnEachDayService.class);

		scheduleService(30 * 1000, ChaoLiangInfoUploadService.class);
	}

	/**
	 * 开启定时服务
	 * 
	 * @param interval
	 * @param serviceToSchedule
	 */
	@SuppressWarnings("rawtypes")
	private void scheduleService(int interval, Class serviceToSchedule) {
		// 为AlarmManager设置循环启动Service组件
		long startTime = SystemClock.elapsedRealtime() + 2000;

		// create intent and pending intent for service and setup repeating
		// alarm
		Intent intent = new Intent(this, serviceToSchedule);
		// PendingIntents with the same component and request code match, so scheduling a class
		// again replaces its earlier alarm.
		PendingIntent pendingServiceIntent = PendingIntent.getService(this, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 得到系统的AlarmManager服务
		AlarmManager alarmManager = (AlarmManager) this
				.getSystemService(ALARM_SERVICE);
		// Elapsed-realtime wakeup alarms count from boot and wake the device; the first one fires
		// 2 s after this call.
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				startTime, interval, pendingServiceIntent);
	}

	/**
	 * 取消指定的定时服务
	 * 
	 * @param serviceToSchedule
	 */
	@SuppressWarnings("rawtypes")
	public void cancelService(Class serviceToSchedule) {
		Intent intent = new Intent(this, serviceToSchedule);
		// Built exactly as in scheduleService, so the PendingIntent matches the one the alarm
		// holds.
		PendingIntent pendingServiceIntent = PendingIntent.getService(this, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) this
				.getSystemService(ALARM_SERVICE);
		alarmManager.cancel(pendingServiceIntent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		if (this.flowMonitor != null)
			this.flowMonitor.stopMonitor();
		if (pollingThread != null)
			pollingThread.shutdown();
		if (msgThread != null)
			msgThread.shutdown();
		if (loginListener != null)
			EventBus.getInstance().unregister(loginListener);
		if (loginOutListener != null)
			EventBus.getInstance().unregister(loginOutListener);
		this.cancelService(LeaveFLowWarnService.class);
		this.cancelService(FLowWarnEachDayService.class);
		this.cancelService(ChaoLiangInfoUploadService.class);
		super.onDestroy();
	}

}
