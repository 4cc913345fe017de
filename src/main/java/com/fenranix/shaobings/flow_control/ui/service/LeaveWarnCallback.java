/*
 * Runs when an account refresh finishes. It reloads the stored UserInfo and has the service show
 * the remaining flow. It then records warnDay under LeaveFLowWarnService_warnDate. The response
 * string itself is not used.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import android.content.Context;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

/**
 * 刷新账户后提示剩余流量，当天不再提示
 */
class LeaveWarnCallback extends Callback<String> {
	private final int warnDay;
	private final Context context;
	final LeaveFLowWarnService service;

	LeaveWarnCallback(LeaveFLowWarnService service, Context context, int day) {
		this.service = service;
		this.context = context;
		this.warnDay = day;
	}

	@Override
	public void onHandle(String response) {
		UserInfo userInfo = UserInfo.getDataFromPreferences(context);
		// Remaining flow is total minus used. For example, getTflux 1000 and getUflux 300 shows
		// 700.
		service.showRemainingFlow(context, userInfo.getTflux() - userInfo.getUflux());
		PreferenceUtils.getInstance(service).putInt("LeaveFLowWarnService_warnDate", warnDay);
	}
}
