/*
 * Service that decides, at most once per day of the year, whether to refresh account data for a
 * daily traffic warning. onStart reloads user info, and only for a logged-in user with the
 * daily-warning setting on does it call DbProxyApi.refreshAccount with a callback holding this
 * service. A stored warn date equal to today suppresses the refresh, and showUsageNotification
 * turns a KB amount into a status-bar message.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.format.Time;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import wo.pribetro.wo.lib.tools.NetworkUtils;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;

import java.util.Calendar;

/**
 * 您每日使用的流量超过限额时,进行提醒
 * 
 */
public class FLowWarnEachDayService extends Service {

	long lastWarnMillis;
	int lastWarnDay;
	int warnHour;
	private NotificationManager notificationManager;
	int warnState;
	int dayStartFlux; // 当天开始时已用的流量(KB)
	int dayLimit; // 当天的限额(KB)

	@Override
	public void onCreate() {
		notificationManager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("deprecation")
	void showUsageNotification(Context context, long dayFlux) {
		Notification statusBarNotification = new Notification(
				R.drawable.ic_launcher, "每日超量提醒",
				System.currentTimeMillis());
		StringBuilder builder = new StringBuilder();
		// Splits the KB total into whole MB and remaining KB. For example, 1536 shows "1M 512KB"
		// and 2048 shows "2M " with no KB part.
		int size = (int) (dayFlux / 1024);
		int k = (int) (dayFlux - size * 1024);
		if (size > 0)
			builder.append(size).append("M ");
		if (k > 0) {
			builder.append(k).append("KB");
		}
		statusBarNotification.setLatestEventInfo(context, "每日超量提醒", "今日已用流量:"
				+ builder, null);
		// A fixed id makes each new warning replace the previous one rather than adding another.
		this.notificationManager.notify(20150305, statusBarNotification);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public int getMaxDayOfMonth(int y, int mm) {
		Calendar cal = Calendar.getInstance();
		// The day is set to 1 before the month, so a current day such as 31 cannot roll the date
		// into the next month. mm is Calendar's zero-based month.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.YEAR, y);
		cal.set(Calendar.MONTH, mm);
		return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		UserInfo.getDataFromPreferences(this);
		if (UserInfo.isLogined(this)) {
			int warnDate = PreferenceUtils.getInstance(this).getInt("FLowWarnEachDayService_warnDate");
			boolean eachDayFLowWarn = PreferenceUtils.getInstance(this).getBoolean(
					"setting_show_flow_over_each_day");
			if (eachDayFLowWarn) {
				Time t = new Time();
				t.setToNow();
				// Both branches refresh the account and differ only in callback:
				// EachDayWarnCallback when lastWarnDay is not today, EachDayQueryCallback
				// otherwise.
				if (t.yearDay != warnDate) {
					if (lastWarnDay != t.yearDay) { // 查询最新的流量情况发出流量注意
						this.startDailyWarn(this, t);
					} else {
						this.startDayQuery(this, t.yearDay);
					}
				}
			}
			super.onStart(intent, startId);
		}
	}

	public void startDayQuery(Context context, int day) {
		DbProxyApi.refreshAccount(context, new EachDayQueryCallback(this,
				context, day));
	}

	public void startDailyWarn(Context context, final Time t) {
		// Unlike startDayQuery, this refresh is skipped entirely when no network is available.
		if (NetworkUtils.isNetworkAvailable(this)) {
			DbProxyApi.refreshAccount(context, new EachDayWarnCallback(this, context, t));
		}
	}

}
