/*
 * Reads the active connection type and the serving cell's identifiers from the system services.
 */
package com.fenranix.shaobings.flow_control.utils.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.fenranix.shaobings.flow_control.bean.SCell;

public class NetWorkUtil {

	// 当前网络类型（ConnectivityManager.TYPE_*），无网络时为 -1
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info == null ? -1 : info.getType();
	}

	// 当前基站信息，取不到的项为 0
	public static SCell getCellInfo(Context context) {
		SCell cell = new SCell();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getNetworkOperator();
		// The operator string is MCC then MNC: three digits, then the two- or three-digit rest.
		// For example, "12345" gives MCC 123 and MNC 45. Shorter or null strings leave both at 0.
		if (operator != null && operator.length() >= 5) {
			cell.MCC = Integer.parseInt(operator.substring(0, 3));
			cell.MNC = Integer.parseInt(operator.substring(3));
		}
		try {
			// Only a GsmCellLocation fills LAC and CID; any other location type leaves them 0. A
			// SecurityException from a missing permission is logged and also leaves them 0.
			if (tm.getCellLocation() instanceof GsmCellLocation) {
				GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();
				cell.LAC = location.getLac();
				cell.CID = location.getCid();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return cell;
	}
}
