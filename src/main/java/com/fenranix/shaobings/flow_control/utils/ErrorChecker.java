/*
 * Shows a long toast for the first of the codes 600, 601 or 700 found anywhere in a response
 * string; any other text shows nothing.
 */
package com.fenranix.shaobings.flow_control.utils;

import android.content.Context;
import android.widget.Toast;

public class ErrorChecker {

	public static void check(Context context, String result) {
		if (result.contains("600")) {
			Toast.makeText(context, "账号在其他设备登录！", Toast.LENGTH_LONG).show();
		}else if (result.contains("601")) {
			Toast.makeText(context, "剩余可用流量币不够,不能参与游戏PK,请购买流量币.", Toast.LENGTH_LONG).show();
		}else if (result.contains("700")) {
			Toast.makeText(context, "系统错误", Toast.LENGTH_LONG).show();
		}
	}

}
