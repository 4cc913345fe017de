/*
 * Callback that acts on a version query result. A non-zero error code or missing data ends it
 * there, with a toast only when forceCheck is set. Otherwise the server's version number is
 * compared with the installed version code, and the update dialog, with notes, download path and
 * force flag, appears only when the server's number is higher.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.bean.GetSysVersionBean;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;

class VersionUpdateCallback extends Callback {

	private final boolean forceCheck;
	private final Context context;

	VersionUpdateCallback(final boolean forceCheck,
			final Context context) {
		this.forceCheck = forceCheck;
		this.context = context;
	}

	public void handleVersionResult(final Result<GetSysVersionBean> result) {
		int errorCode = result.getError();
		if (errorCode != 0) {
			if (forceCheck) {
				Toast.makeText(context, result.getErrormsg(), Toast.LENGTH_LONG)
						.show();
			}
			return;
		}
		GetSysVersionBean versionBean = result.getDatas();
		if (versionBean == null) {
			if (forceCheck) {
				Toast.makeText(context, "已经是最新版本", Toast.LENGTH_LONG)
						.show();
			}
			return;
		}
		// The version must be a plain decimal integer string, or Integer.parseInt throws
		// NumberFormatException. For example, "12" against installed code 11 opens the dialog,
		// while "11" does nothing.
		int newCode = Integer.parseInt(versionBean
				.getVersion());
		if (newCode > App.getInstance().getAppInfo()
				.getVersionCode()) {
			DialogFactory.showUpdateDialog(
					context,
					versionBean.getVersion()
							+ "更新内容\n"
							+ versionBean.getMark(),
					Uri.parse(versionBean.getPath()),
					versionBean.getForc().intValue());
		}
	}
	@Override
	public void onHandle(Object result) {
		handleVersionResult((Result<GetSysVersionBean>)result);
		
	}
}
