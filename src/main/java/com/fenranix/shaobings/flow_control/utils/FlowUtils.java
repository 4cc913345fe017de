/*
 * Static helpers for calendar math, integer config lookups through ConfigDao, a token hashed from
 * the current time and the stored mobile number, attaching the two-decimal input limit, and adding
 * a config row when an update fails and no row exists.
 */
package com.fenranix.shaobings.flow_control.utils;

import wo.pribetro.wo.lib.tools.Md5;
import android.content.Context;
import android.widget.EditText;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.database.ConfigDao;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.bean.old.ConfigBean;

import java.util.Calendar;

public class FlowUtils {

	// 返回当前年月最大的 天数； month: 从0开始，1月为0，12月为 11；
	public static int getMaxDayOfMonth(int year, int month) {
		int result = -1;
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		// 先置为1号，避免当前日期超出目标月份天数时滚动到下个月
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// Month 1 is February, giving 28 or 29 depending on the year; month 11 gives 31.
		calendar.set(Calendar.MONTH, month);
		result = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		return result;
	}

	public static int getConfigInt(Context ct, String key, String defaultValue) {
		ConfigBean bean = ConfigDao.getInstance(ct).queryByKey(key);
		if (bean != null) {
			String value = bean.get_VALUE();
			if (value != null && !"".equals(value)) {
				defaultValue = value;
			}
		}
		// A stored value that is null or empty falls back to defaultValue; the string used must
		// parse as an int, or parseInt throws NumberFormatException.
		return Integer.parseInt(defaultValue);
	}

	/**
	 * 当前时间+手机号；
	 */
	public static String generateToken() {
		return Md5.digest(
				System.currentTimeMillis() + UserInfo.getDataFromPreferences(App.getInstance()).getMobile());
	}
	
	// 属性可用 两位 小数点；
	public static void addDecimalLimit(Context context,EditText editText){
		editText.addTextChangedListener(new DecimalLimitWatcher(editText, context));
	}
	
	public static void saveConfigIfAbsent(Context context,String key,String value,int type){
		 boolean success=ConfigDao.getInstance(context).updateConfigValue(key, value,type);
		 // The row is inserted only after the update fails and the query returns null, so an
		 // existing key is never inserted a second time.
		 if(!success){
			 ConfigBean b= ConfigDao.getInstance(context).queryByKey(key);
			 if(b==null){
				 ConfigDao.getInstance(context).insertConfig(key, value, type);
			 }
		 }
	}

}
