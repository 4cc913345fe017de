/*
 * Sets the service's day baseline: the used flux now, a daily limit, and lastWarnDay as today's
 * day of the year.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import android.content.Context;
import android.text.format.Time;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.FlowUtils;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

/**
 * 新的一天：记下当天开始时已用的流量，剩余流量按本月余下的天数均分为当天的限额
 */
class EachDayWarnCallback extends Callback<String> {
	private final Time time;
	private final Context context;
	final FLowWarnEachDayService service;

	EachDayWarnCallback(FLowWarnEachDayService service, Context context, Time time) {
		this.service = service;
		this.context = context;
		this.time = time;
	}

	@Override
	public void onHandle(String response) {
		UserInfo userInfo = UserInfo.getDataFromPreferences(context);
		// Days left including today: a 30-day month on the 21st gives 10.
		int days = FlowUtils.getMaxDayOfMonth(time.year, time.month) - time.monthDay + 1;
		service.dayStartFlux = userInfo.getUflux();
		// Integer split: total 5000 and used 3000 over 10 days gives 200; use above the total
		// gives a negative limit.
		service.dayLimit = (userInfo.getTflux() - userInfo.getUflux()) / days;
		service.lastWarnDay = time.yearDay;
	}
}
