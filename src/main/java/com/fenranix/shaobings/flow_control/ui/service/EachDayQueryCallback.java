/*
 * Per-day usage check: if usage since the day's start exceeds the service's daily limit, it shows
 * a notification and stores the day under FLowWarnEachDayService_warnDate.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import android.content.Context;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

/**
 * 当天已用流量超过当天的限额时提醒，当天不再提醒
 */
class EachDayQueryCallback extends Callback<String> {
	private final int warnDay;
	private final Context context;
	final FLowWarnEachDayService service;

	EachDayQueryCallback(FLowWarnEachDayService service, Context context, int day) {
		this.service = service;
		this.context = context;
		this.warnDay = day;
	}

	@Override
	public void onHandle(String response) {
		// Example: stored used flux 3500 with dayStartFlux 3000 gives 500, which warns when
		// dayLimit is 400.
		long dayFlux = UserInfo.getDataFromPreferences(context).getUflux() - service.dayStartFlux;
		if (dayFlux > service.dayLimit) {
			service.showUsageNotification(context, dayFlux);
			PreferenceUtils.getInstance(service).putInt("FLowWarnEachDayService_warnDate", warnDay);
		}
	}
}
