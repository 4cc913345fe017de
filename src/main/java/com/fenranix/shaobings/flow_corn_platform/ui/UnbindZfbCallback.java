/*
 * Applies the server's reply to an Alipay unbind request. On success it clears both Alipay fields
 * in the cached UserInfo, which keeps the local profile in line with the server.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class UnbindZfbCallback extends Callback<Result<String>> {

	final BindZfbActivity activity;
	private final LoadingDialog loadingDialog;

	UnbindZfbCallback(BindZfbActivity activity, LoadingDialog loadingDialog) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
	}

	public void onHandle(Result<String> result) {

        handleUnbindResult(result);
    }

    /**
     * Error 0 clears the account and closes the screen; error 9 logs out and shows id_token_error;
     * any other code shows the server's errormsg.
     */
    public void handleUnbindResult(Result<String> result) {
        // The dialog is closed before branching, so it closes on every outcome.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (result.getError() == 0) {

            UserInfo userInfo = UserInfo.getDataFromPreferences(activity.context);
            // Empty strings replace the saved values, and saving afterwards makes them last;
            // leaving out saveSelfAsJson would keep the old account in preferences.
            userInfo.setAlipay("");
            userInfo.setAlipayName("");
            userInfo.saveSelfAsJson(activity.context);
            Toast.makeText(activity.context, "取消绑定成功", Toast.LENGTH_LONG).show();
            activity.finish();
        } else if (result.getError() == 9) {
            UserInfo.loginOut(activity.context);
            Toast.makeText(activity.context, activity.context.getResources().getString(R.string.id_token_error), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
        }
    }

}
