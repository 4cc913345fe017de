/*
 * Formats a "yyyy-MM-dd HH:mm:ss" timestamp as a Chinese label relative to today, based on the
 * distance between DateFormatUtil.startOfDay of now and of the timestamp. The three nearest days
 * show a day word plus HH:mm, and the rest of the week shows the weekday name from weekdayName.
 * Older times fall into coarser buckets.
 */
package com.fenranix.shaobings.flow_control.ui.msg.util;

import com.fenranix.shaobings.flow_control.utils.date.DateFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeUtils {

	/**
	 * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000; the l suffix keeps the product in
	 * long.
	 */
	public static long dayMillis = 24l * 3600 * 1000;

	public static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	public static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat(
			"MM-dd HH:mm");
	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * @param i 0表示星期天，1到6表示星期一到星期六
	 */
	public static String weekdayName(int i) {
		// Any value outside 0 to 6 falls through to null.
		switch (i) {
		case 0:
			return "星期天";
		case 1:
			return "星期一";
		case 2:
			return "星期二";
		case 3:
			return "星期三";
		case 4:
			return "星期四";
		case 5:
			return "星期五";
		case 6:
			return "星期六";
		}
		return null;
	}

	public static String formatRelativeTime(String timeStr) {
		// On any parse or format failure the input string is returned unchanged.
		String relativeTime = timeStr;
		try {
			Calendar nowTime = Calendar.getInstance();
			long now = DateFormatUtil.startOfDay(nowTime.getTimeInMillis());
			Calendar someTime = Calendar.getInstance();
			someTime.setTime(dateTimeFormat.parse(timeStr));
			long someDateMillis = DateFormatUtil.startOfDay(someTime.getTimeInMillis());
			String timePart = timeFormat.format(someTime.getTime());
			int someTimeWeekday = someTime.get(Calendar.DAY_OF_WEEK);
			// Calendar.DAY_OF_WEEK 从1（星期天）开始
			String someTimeWeekdayName = weekdayName(someTimeWeekday - 1);
			// Holds milliseconds despite its name. Exactly one dayMillis fails the first test and
			// yields 昨天 plus the time, and five days yields a weekday name. A timestamp after
			// today gives a negative value, which also counts as today.
			long deltaDays = (now - someDateMillis);
			if (deltaDays < dayMillis) {
				relativeTime = "今天 " + timePart;
			} else if (deltaDays < 2l * dayMillis) {
				relativeTime = "昨天 " + timePart;
			} else if (deltaDays < 3l * dayMillis) {
				relativeTime = "前天 " + timePart;
			} else if (deltaDays < 7l * dayMillis) {
				relativeTime = someTimeWeekdayName;
			} else if (deltaDays < 14l * dayMillis) {
				relativeTime = "两周内";
			} else if (deltaDays < 30l * dayMillis) {
				relativeTime = "一月内";
			} else if (deltaDays < 60l * dayMillis) {
				relativeTime = "两月内";
			} else if (deltaDays < 365l * dayMillis) {
				relativeTime = "两月前";
			} else {
				relativeTime = "一年前";
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return relativeTime;
	}

}
