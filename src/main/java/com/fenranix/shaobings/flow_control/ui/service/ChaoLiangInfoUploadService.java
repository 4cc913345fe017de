/*
 * Service that, for a logged-in user, runs at most once per day after noon. Each run refreshes the
 * account and lets UploadCallback upload the amount by which uflux exceeds tflux. The upload runs
 * as an UploadTask through AsyncUtil, and UploadResultCallback receives its result.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.format.Time;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import wo.pribetro.wo.lib.tools.NetworkUtils;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;

/**
 * 定时上传超量信息
 * 
 */
public class ChaoLiangInfoUploadService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		UserInfo.getDataFromPreferences(this);
		if (UserInfo.isLogined(this)) {
			Time t = new Time();
			t.setToNow();
			int uploadDay = PreferenceUtils.getInstance(this).getInt(
					"ChaoLiangInfoUploadService_uploadDate");
			// 当天12点之后且没有上传过
			if (t.hour > 12 && uploadDay != t.yearDay) {
				uploadDaily(this, t.yearDay);
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@SuppressWarnings("deprecation")
	public void uploadDaily(final Context context, final int day) {
		// An offline run records nothing, so a later start on the same day tries again.
		if (NetworkUtils.isNetworkAvailable(this)) {
			DbProxyApi.refreshAccount(context, new UploadCallback(this, context, day));
		}
	}

	public void uploadFlowAsync(final Context context, final int tflux, final int uflux,
			int flow) {
		AsyncUtil.goAsync(new UploadTask(this, context, tflux, uflux, flow),
				new UploadResultCallback(this));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
