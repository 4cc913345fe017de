/*
 * Applies an account refresh reply to the stored user. On code 0 it copies balance, free-pass
 * limit, level and package string from RefreshAccountResponseData. It turns total and used package
 * amounts into integers multiplied by 1024, saves the user, then calls callback. On failure
 * callback still runs and the server message is shown in a toast.
 */
package com.fenranix.shaobings.flow_control.net;

import android.content.Context;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

import wo.pribetro.wo.lib.entity.RefreshAccountResponseData;
import wo.pribetro.wo.lib.net.CallBackListener;

class RefreshAccountCallback implements CallBackListener {
    private final Context  context;
    private final Callback callback;

    RefreshAccountCallback(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void response(int code, String message, Object result) {
        if (code == 0) {
            UserInfo userInfo = null;
            // Only reached on code 0, where result must be a RefreshAccountResponseData or the
            // cast throws.
            RefreshAccountResponseData refreshAccountResponseData = (RefreshAccountResponseData) result;
            userInfo = UserInfo.getDataFromPreferences(context);
            userInfo.setMoney(refreshAccountResponseData.getBalance());
            userInfo.setFreePayPoint(refreshAccountResponseData.getFreeBalance());
            userInfo.setLevel(refreshAccountResponseData.getLevel());
            userInfo.setPackages(refreshAccountResponseData.getPackages());

            //流量字符串转M需要乘以1024
            if (StringUtils.isEmpty(refreshAccountResponseData.getPackages())) {
                userInfo.setTflux(0);
            } else {
                // Example: "1.5" gives 1.5 × 1024 = 1536, and the int cast truncates, so "0.001"
                // gives 1; a non-numeric string throws NumberFormatException before the save.
                Float flux = Float.parseFloat(refreshAccountResponseData.getPackages());
                userInfo.setTflux((int) (flux * 1024));
            }

            //流量字符串转M需要乘以1024
            if (StringUtils.isEmpty(refreshAccountResponseData.getUsedpack())) {
                // Null or empty used amount is stored as 0 rather than parsed.
                userInfo.setUflux(0);
            } else {
                Float flux = Float.parseFloat(refreshAccountResponseData.getUsedpack());
                userInfo.setUflux((int) (flux * 1024));
            }

            userInfo.saveSelfAsJson(context);

            if (callback != null) {
                // Both branches pass an empty string, so the call works as a completion signal,
                // not a result.
                callback.onHandle("");
            }
        } else {
            if (callback != null) {
                callback.onHandle("");
            }
            // Concatenating with "" keeps a null message from failing; it is shown as the text
            // null.
            Toast.makeText(context, ""+message, Toast.LENGTH_SHORT).show();
        }

    }
}
