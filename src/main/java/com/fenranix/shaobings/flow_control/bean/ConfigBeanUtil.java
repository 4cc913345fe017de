/*
 * Keeps configuration values in the app's preferences, each under its own key with a companion
 * long under key + "time" that records when it was set. getKeyValueFromNet fetches a value in the
 * background through DbProxyApi.getConfig2; on success it stores the value with the current time
 * and passes it to the callback, and on an error or empty data it falls back to the default only
 * when nothing is stored yet. isKeyValueNeedUpdate measures the stored time against one day, so a
 * default saved with time 0 counts as stale at the next check. A single shared instance is reached
 * through getInstance.
 */
package com.fenranix.shaobings.flow_control.bean;

import android.content.Context;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.old.ConfigBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.io.Serializable;
import java.util.concurrent.Callable;

/**
 * 配置信息
 */
public class ConfigBeanUtil implements Serializable {

	public static final String pkMaxCorns = "pkMaxCorns"; // 对决的最大赌注
	/**
	 * One day in milliseconds, 24*60*60*1000 = 86,400,000; the product fits in an int before it
	 * widens to long.
	 */
	private static final long oneDay = 24 * 60 * 60 * 1000;

	public static ConfigBeanUtil getInstance() {

		// The holder class loads on the first call, so the instance is created lazily and only
		// once, under the JVM's class-initialization locking.
		return SingletonHolder.INSTANCE;

	}// end of getInstance();

	/**
	 * Passes "" as the default, so a key that was never stored reads as an empty string.
	 */
	public String getKeyValue(Context context, String key) {

		return PreferenceUtils.getInstance(context).getString(key, "");
	}// end of getKeyValue();

	/**
	 * 从网络中获取值
	 * 
	 * @param context
	 * @param key
	 * @param defaultValue
	 *            默认值
	 * @param callback
	 */
	public void getKeyValueFromNet(final Context context, final String key,
			final String defaultValue, final Callback<String> callback) {

		AsyncUtil.goAsync(new Callable<Result<ConfigBean>>() {

			@Override
			public Result<ConfigBean> call() {

				return DbProxyApi.getConfig2(context, key);
			}
		}, new Callback<Result<ConfigBean>>() {

			@Override
			public void onHandle(Result<ConfigBean> result) {
                
				// Error code 0 marks success; any other code takes the fallback path and also
				// shows the server's error message.
				if (result.getError() == 0) {
                    
                    
					ConfigBean tmpBean = result.getDatas();

					// Empty data also falls back, but only when nothing is stored yet; if a value
					// already exists the callback is not called at all, so callers must not depend
					// on it firing.
					if (tmpBean != null) {
                        
						setKeyValue(context, key, tmpBean.get_VALUE(), System
								.currentTimeMillis());

						callback.onHandle(tmpBean.get_VALUE());
 
					} else {
						
                
						if (StringUtils.isBlank(getKeyValue(context, key))) {
                          
							// Time 0 makes this default look stale to isKeyValueNeedUpdate, so the
							// next check fetches it again.
							setKeyValue(context, key, defaultValue, 0);

							callback.onHandle(defaultValue);
						}
					}// end of if
				} else {
                
					if (StringUtils.isBlank(getKeyValue(context, key))) {
						   
						setKeyValue(context, key, defaultValue, 0);

						callback.onHandle(defaultValue);
					}// end of if

					// The error message shows whether or not a default was just written.
					Toast.makeText(context, result.getErrormsg(),
							Toast.LENGTH_LONG).show();

				}// end of if
			}
		});  

	}// end of getKeyValueFromNet();

	/**
	 * Reads the companion entry; for example, key pkMaxCorns reads its time from pkMaxCornstime.
	 */
	public long getLastUpdateKeyValueTime(Context context, String key) {

		return PreferenceUtils.getInstance(context).getLong(key + "time");
	}// end of getLastUpdateKeyValueTime();

	public boolean hasKeyValue(Context context, String key) {

		return !StringUtils.isBlank(PreferenceUtils.getInstance(context)
				.getString(key, ""));

	}// end of hasKeyValue();

	/**
	 * Example: a value stored at 1,000,000 and checked at 87,400,001 gives a gap of 86,400,001,
	 * which is more than 86,400,000, so the result is true; a gap of exactly one day is not yet
	 * stale.
	 */
	public boolean isKeyValueNeedUpdate(Context context, String key) {

		long lastTime = getLastUpdateKeyValueTime(context, key);

		return System.currentTimeMillis() - lastTime > oneDay;
	}// end of isKeyValueNeedUpdate();

	/**
	 * Writes the value first and then its time, so both entries share the same key stem.
	 */
	public void setKeyValue(Context context, String key, String value, long time) {

		PreferenceUtils.getInstance(context).putString(key, value);

		updateKeyValueTime(context, key, time);
	}// end of setKeyValue()

	public void updateKeyValueTime(Context context, String key, long time) {

		PreferenceUtils.getInstance(context).putLong(key + "time", time);
	}// end of updateKeyValueTime()

	// ------inner class 单例模式的内部类
	private static class SingletonHolder {
		static final ConfigBeanUtil INSTANCE = new ConfigBeanUtil();
	}// end of inner class

}// end of class
