/*
 * Samples TrafficStats counters against baselines held in this object. startMonitor sets the
 * baselines and per-uid snapshots, and each recordFlow saves the byte deltas since the previous
 * sample, then moves the baselines forward. Wi-Fi is derived as total minus mobile, and per-app
 * deltas are booked wholly on whichever network is active at record time. The last network
 * location lives in static fields shared by every instance.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

import com.fenranix.shaobings.flow_control.bean.old.AppsFlowBean;
import com.fenranix.shaobings.flow_control.bean.old.TotalFlowBean;
import com.fenranix.shaobings.flow_control.database.AppFluxDao;
import com.fenranix.shaobings.flow_control.database.TotalFlowDao;
import com.fenranix.shaobings.flow_control.utils.date.DateFormatUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 流量监控：按 TrafficStats 的计数，把上次记录以来手机网络(3G)和 WIFI 的流量记入 T_FLUX(按天和小时)，
 * 各应用的流量记入 T_APP_FLUX(按天)；并记下所在位置(经纬度×1000000)，供 PK 页面读取。
 */
public class FlowMonitor {
	private static int longitude;
	private static int latitude;

	private final MainService service;
	/**
	 * Counter baselines from the previous start or record, and when that sample was taken.
	 */
	private long mobileRx, mobileTx, totalRx, totalTx, lastTime;
	/**
	 * Per uid: last received and sent bytes, in that order.
	 */
	private final Map<Integer, long[]> appBytes = new HashMap<Integer, long[]>();

	public FlowMonitor(MainService service) {
		this.service = service;
	}

	public static int getLongitude() {
		return longitude;
	}

	public static int getLatitude() {
		return latitude;
	}

	// 记下当前的计数，此后的流量才计入
	public synchronized void startMonitor() {
		mobileRx = count(TrafficStats.getMobileRxBytes());
		mobileTx = count(TrafficStats.getMobileTxBytes());
		totalRx = count(TrafficStats.getTotalRxBytes());
		totalTx = count(TrafficStats.getTotalTxBytes());
		lastTime = System.currentTimeMillis();
		for (ApplicationInfo app : service.getPackageManager().getInstalledApplications(0)) {
			appBytes.put(app.uid, new long[] { count(TrafficStats.getUidRxBytes(app.uid)), count(TrafficStats.getUidTxBytes(app.uid)) });
		}
		locate();
	}

	public void stopMonitor() {
		recordFlow();
	}

	/**
	 * TrafficStats returns -1 (UNSUPPORTED) where a counter is unavailable; this turns it into 0.
	 */
	private static long count(long bytes) {
		return bytes < 0 ? 0 : bytes;
	}

	// 记一次流量：上次以来的增量
	public synchronized void recordFlow() {
		long now = System.currentTimeMillis();
		long day = DateFormatUtil.startOfDay(now);
		// The month is the formatted year-month string parsed as a number.
		long month = Long.parseLong(DateFormatUtil.formatYearMonth(now));
		long mRx = count(TrafficStats.getMobileRxBytes()), mTx = count(TrafficStats.getMobileTxBytes());
		long tRx = count(TrafficStats.getTotalRxBytes()), tTx = count(TrafficStats.getTotalTxBytes());
		locate();

		TotalFlowBean total = new TotalFlowBean();
		// Hour of day, 0 to 23, is the block within the day.
		total.set_BLOCK(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		total.set_DAY(day);
		total.set_MONTH(month);
		total.set_START_UP_3G_FLUX(0L);
		total.set_END_UP_3G_FLUX(0L);
		// Deltas are clamped at 0, so a counter that falls below its baseline, such as after a
		// reset, records nothing instead of a negative amount.
		total.set_UP_3G_FLUX(Math.max(0, mTx - mobileTx));
		total.set_START_DOWN_3G_FLUX(0L);
		total.set_END_DOWN_3G_FLUX(0L);
		total.set_DOWN_3G_FLUX(Math.max(0, mRx - mobileRx));
		total.set_START_UP_WIFI_FLUX(0L);
		total.set_END_UP_WIFI_FLUX(0L);
		// Wi-Fi is total minus mobile, then the delta: total sent 9000 with mobile 4000 now,
		// against 6000 and 3000 before, gives 5000 minus 3000 = 2000.
		total.set_UP_WIFI_FLUX(Math.max(0, (tTx - mTx) - (totalTx - mobileTx)));
		total.set_START_DOWN_WIFI_FLUX(0L);
		total.set_END_DOWN_WIFI_FLUX(0L);
		total.set_DOWN_WIFI_FLUX(Math.max(0, (tRx - mRx) - (totalRx - mobileRx)));
		total.set_START_TIME(lastTime);
		total.set_END_TIME(now);
		total.set_LNG(longitude);
		total.set_LAT(latitude);
		total.set_STATE(0L);
		TotalFlowDao.getInstance(service).saveOrUpdate(total);
		// Baselines move only after the save, so the next call measures from this sample.
		mobileRx = mRx;
		mobileTx = mTx;
		totalRx = tRx;
		totalTx = tTx;

		// 各应用的流量算在当前所用的网络上
		NetworkInfo network = ((ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		boolean mobile = network != null && network.getType() == ConnectivityManager.TYPE_MOBILE;
		for (ApplicationInfo app : service.getPackageManager().getInstalledApplications(0)) {
			long[] last = appBytes.get(app.uid);
			long[] bytes = { count(TrafficStats.getUidRxBytes(app.uid)), count(TrafficStats.getUidTxBytes(app.uid)) };
			appBytes.put(app.uid, bytes);
			// A uid first seen now has no snapshot and counts 0 this time.
			long down = last == null ? 0 : Math.max(0, bytes[0] - last[0]);
			long up = last == null ? 0 : Math.max(0, bytes[1] - last[1]);
			if (down + up == 0)
				continue;
			AppsFlowBean bean = new AppsFlowBean();
			bean.set_APP_PKG(app.packageName);
			bean.set_APP_NAME(String.valueOf(app.loadLabel(service.getPackageManager())));
			if (mobile) {
				bean.set_UP_3G_FLUX(up);
				bean.set_DOWN_3G_FLUX(down);
			} else {
				bean.set_UP_WIFI_FLUX(up);
				bean.set_DOWN_WIFI_FLUX(down);
			}
			bean.set_START_TIME(lastTime);
			bean.set_END_TIME(now);
			bean.set_DAY(day);
			bean.set_MONTH(month);
			AppFluxDao.getInstance(service).saveFlow(bean);
		}
		// Updated last because both the total and the per-app rows use the old value as their
		// start time.
		lastTime = now;
	}

	// 最近一次的位置
	private void locate() {
		try {
			LocationManager manager = (LocationManager) service.getSystemService(Context.LOCATION_SERVICE);
			Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				// Degrees times one million, truncated: 116.5 becomes 116500000.
				longitude = (int) (location.getLongitude() * 1000000);
				latitude = (int) (location.getLatitude() * 1000000);
			}
		} catch (Exception e) {
			// 没有定位权限或定位服务
		}
	}
}
