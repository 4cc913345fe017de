/*
 * Eagerly created singleton; both methods go through PreferenceUtils with the same key, so a value
 * written by setUnreadMsgCount is what getUnreadMsgCount reads back.
 */
package com.fenranix.shaobings.flow_control.bean;

import android.content.Context;

import com.fenranix.shaobings.flow_control.utils.PreferenceUtils;

// 未读消息数，保存在偏好设置中
public class MsgUnreadUtil {
	private static final String KEY = "msg_unread_count";
	private static final MsgUnreadUtil instance = new MsgUnreadUtil();

	public static MsgUnreadUtil getInstance() {
		return instance;
	}

	public void setUnreadMsgCount(Context context, int count) {
		PreferenceUtils.getInstance(context).putInt(KEY, count);
	}

	public int getUnreadMsgCount(Context context) {
		return PreferenceUtils.getInstance(context).getInt(KEY);
	}
}
