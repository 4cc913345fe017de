/*
 * Date helpers using the default time zone: startOfDay truncates a timestamp to local midnight,
 * formatYearMonth gives a six-digit yyyyMM string, and format rewrites a full timestamp string to
 * month-day hour-minute.
 */
package com.fenranix.shaobings.flow_control.utils.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {

	// 当天零点的毫秒数
	public static long startOfDay(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	// 年月，如 201503，流量表的 _MONTH 列
	public static String formatYearMonth(long millis) {
		return new SimpleDateFormat("yyyyMM").format(new Date(millis));
	}

	// 开赛时间 "yyyy-MM-dd HH:mm:ss" 显示为 "MM-dd HH:mm"
	public static String format(String time) {
		try {
			return new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
		} catch (Exception e) {
			// Input that fails to parse, such as 2015/03/01, is returned unchanged.
			return time;
		}
	}
}
