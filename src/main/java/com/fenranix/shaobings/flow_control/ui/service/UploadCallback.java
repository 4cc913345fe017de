/*
 * Handles the reply to the daily account refresh. It reads tflux and uflux from the stored user
 * info and starts an upload of the excess when uflux is larger. It then records the day, so the
 * service skips later runs that day.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import android.content.Context;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

class UploadCallback extends Callback {
	private final int uploadDay;
	private final Context context;
	final ChaoLiangInfoUploadService service;

	UploadCallback(ChaoLiangInfoUploadService service, Context context,
			int day) {
		this.service = service;
		this.context = context;
		this.uploadDay = day;
	}

	@Override
	public void onHandle(Object response) {
		this.uploadIfOverLimit((String) response);
	}

	public void uploadIfOverLimit(String response) {
		UserInfo userInfo = UserInfo.getDataFromPreferences(context);
		int tflux = userInfo.getTflux();
		int uflux = userInfo.getUflux();
		// 超量
		if (uflux - tflux > 0) {
			int chaoliang = uflux - tflux;
			service.uploadFlowAsync(context, tflux, uflux, chaoliang);
		}
		PreferenceUtils
				.getInstance(service).putInt(
						"ChaoLiangInfoUploadService_uploadDate", uploadDay);
	}
}
