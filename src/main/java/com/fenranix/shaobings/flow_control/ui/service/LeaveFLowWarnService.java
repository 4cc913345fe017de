/*
 * Service that, for a logged-in user with the setting_show_day_flow preference on, refreshes the
 * account from 20:00 on any day other than the one stored under LeaveFLowWarnService_warnDate.
 * LeaveWarnCallback handles the reply, and showRemainingFlow posts the remaining-flow
 * notification. onCreate must run first, since it fetches the NotificationManager that
 * showRemainingFlow uses.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.format.Time;
import android.widget.RemoteViews;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import wo.pribetro.wo.lib.tools.NetworkUtils;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 剩余流量警告推送
 * 
 */
public class LeaveFLowWarnService extends Service {
	private NotificationManager notificationManager;
	private int warnHour = 20;

	@Override
	public void onCreate() {
		notificationManager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		super.onCreate();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		UserInfo.getDataFromPreferences(this);
		if (UserInfo.isLogined(this)) {
			int warnDate = PreferenceUtils.getInstance(this).getInt("LeaveFLowWarnService_warnDate");
			boolean rightShowNotification = PreferenceUtils.getInstance(this).getBoolean(
					"setting_show_day_flow");
			if (rightShowNotification) {
				Time t2 = new Time();
				t2.setToNow();

				System.out.print("&&&&&&t.hour:" + t2.hour);
				// At 19:59 the hour is 19 and nothing runs; from 20:00 the query runs unless
				// today's yearDay matches warnDate.
				if (t2.hour >= warnHour) {
					if (t2.yearDay != warnDate) {
						startWarnQuery(this, t2.yearDay);
					}
				}
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("deprecation")
	public void showRemainingFlow(Context context, long flux) {
		Notification notification = new Notification(
				R.drawable.ic_launcher, "剩余流量",
				System.currentTimeMillis());
		Date d = new Date();
		SimpleDateFormat sf = new SimpleDateFormat("MM月dd日HH时");
		String time = sf.format(d);
		StringBuilder sb = new StringBuilder();
		sb.append("截止" + time + ",");
		sb.append("剩余流量:");
		// The integer division happens first, so the value is truncated to two decimals: 1500
		// gives 150000/1024 = 146, shown as 1.46.
		float f = flux * 100 / 1024 / 100.0F;
		// When f is negative the text ends after the label, with no amount.
		if (f >= 0) {
			sb.append(f).append("M");
		}
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.notification_item);
		views.setTextViewText(R.id.title, "剩余流量");
		views.setTextViewText(R.id.text, sb);
		notification.contentView = views;
		// The id is fixed, so each notification replaces the previous one.
		notificationManager.notify(20150305, notification);
	}

	public void startWarnQuery(Context context, int day) {
		// Without a network nothing is queried and nothing is recorded.
		if (NetworkUtils.isNetworkAvailable(this)) {
			DbProxyApi.refreshAccount(context, new LeaveWarnCallback(this,
					context, day));
		}
	}
}
