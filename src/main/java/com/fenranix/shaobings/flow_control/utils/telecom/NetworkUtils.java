/*
 * Returns the service provider name stored on the SIM, not the network currently registered.
 */
package com.fenranix.shaobings.flow_control.utils.telecom;

import android.content.Context;
import android.telephony.TelephonyManager;

public class NetworkUtils {

	// 运营商名称
	public static String getOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimOperatorName();
	}
}
