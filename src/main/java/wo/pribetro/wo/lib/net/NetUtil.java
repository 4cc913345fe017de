/*
 * Provides network checks and user notices around requests. requestNet checks for an active
 * network and then either queues the request through TaskManager or reports code 6 straight to the
 * callback. The two alert methods show a settings dialog or a toast, and they keep these in static
 * fields so repeated calls reuse them.
 */
package wo.pribetro.wo.lib.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import wo.pribetro.wo.lib.net.NetServerTask.NetDataCallBack;
import wo.pribetro.wo.lib.tools.ResourceUtil;

public class NetUtil {

	private NetUtil() {
	}

	static AlertDialog mNetConnectDialog = null;
	private static Toast mToast = null;

	/**
	 * Returns true whenever an active network is reported, without checking whether it is
	 * available; unlike isNetworkConnected, it does not accept a null context.
	 */
	public static boolean checkNetWork(Context ctx) {
		ConnectivityManager conManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
		boolean result;
		if (networkInfo == null) {
			result = false;
		} else {
			result = true;
		}

		return result;
	}


	/**
	 * Stricter than checkNetWork, because it needs a non-null context, an active network and
	 * isAvailable() to be true.
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null) {
				if (info.isAvailable()) {
					return true;
				}
			}
		}
		return false;
	}

	public static void requestNet(Context context, NetParams param,
			NetDataCallBack callBack) {
		if (NetUtil.checkNetWork(context)) {
			TaskManager task = new TaskManager(context, callBack, param);
			task.startTask();
		} else {
			// With no network, the failure is reported on the caller's thread with code 6 and the
			// no_network_message string, and no task is created.
			callBack.callBack(
					6,
					param,
					context.getResources().getString(
							ResourceUtil.getResourceId(context, "string",
									"no_network_message")));
		}
	}


	public static void showNetConnectAlert1(final Context context) {
		// A new dialog is built only when none exists or the last one is no longer showing, so
		// repeated calls while it is visible do nothing.
		if (mNetConnectDialog == null || !mNetConnectDialog.isShowing())
			mNetConnectDialog = new AlertDialog.Builder(context)
					.setTitle("提示")
					.setMessage("无网络连接")
					.setPositiveButton("网络设置",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									mNetConnectDialog.dismiss();

									Intent intent;

									// Above API level 10 the general settings screen opens,
									// otherwise the wireless settings screen, both with request
									// code 0; the cast requires the context to be an Activity.
									if (Build.VERSION.SDK_INT > 10) {

										intent = new Intent(
												Settings.ACTION_SETTINGS);
										((Activity) context)
												.startActivityForResult(intent,
														0);

									} else {

										intent = new Intent(
												Settings.ACTION_WIRELESS_SETTINGS);
										((Activity) context)
												.startActivityForResult(intent,
														0);
									}

								}

							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									mNetConnectDialog.dismiss();
								}

							}).show();
	}


	public static void showNetConnectAlert2(final Context context) {
		// The toast is created once with the first context passed and reused afterwards, so later
		// calls show the same toast again.
		if (mToast == null)
			mToast = Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT);
		mToast.show();
	}

}
