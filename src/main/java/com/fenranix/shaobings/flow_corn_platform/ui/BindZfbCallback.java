/*
 * Applies the server's reply to an Alipay bind request that BindZfbActivity sends. The account and
 * name typed by the user are kept here so that on success they can be written into the cached
 * UserInfo, which keeps the local profile in line with the server without fetching it again.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class BindZfbCallback extends Callback<Result<String>> {
	final BindZfbActivity activity;
	private final LoadingDialog loadingDialog;
	private final String account;
	private final String accountName;

	BindZfbCallback(BindZfbActivity activity, LoadingDialog loadingDialog, String account, String accountName) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
		this.account = account;
		this.accountName = accountName;
	}

	public void onHandle(Result<String> result) {
        handleBindResult(result);
	}

    /**
     * Error 0 saves the account and closes the screen; error 9 logs the user out and shows the
     * id_token_error string; any other code shows the server's errormsg.
     */
    public void handleBindResult(Result<String> result) {
        // The dialog is closed before branching, so it also closes on every error path.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (result.getError() == 0) {
            Toast.makeText(activity.context, "绑定成功", Toast.LENGTH_LONG).show();
            // Loads the stored UserInfo, changes both Alipay fields, then saves the whole object
            // again as JSON; skipping saveSelfAsJson would lose the change.
            UserInfo userInfo = UserInfo.getDataFromPreferences(activity.context);
            userInfo.setAlipay(account);
            userInfo.setAlipayName(accountName);
            userInfo.saveSelfAsJson(activity.context);
            activity.finish();
        } else if (result.getError() == 9) {
            UserInfo.loginOut(activity.context);
            Toast.makeText(activity.context, activity.context.getResources().getString(R.string.id_token_error), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
        }
    }

}
