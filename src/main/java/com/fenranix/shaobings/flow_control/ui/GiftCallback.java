/*
 * Handles the gift request's Result. It always closes the loading dialog first, then hands the
 * returned data to the success callback, logs the user out on error 9, or toasts the server's
 * message.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class GiftCallback extends Callback<Result<String>> {
    final FlowCornGiveActivity activity;
    private final Callback<String> successCallback;
    private final LoadingDialog dialog;

    GiftCallback(FlowCornGiveActivity activity, Callback<String> successCallback, LoadingDialog dialog) {
        this.activity = activity;
        this.successCallback = successCallback;
        this.dialog = dialog;
    }

    public void onHandle(Result<String> data) {
        // Dismissed before any branch so no outcome leaves the dialog showing.
        this.dialog.dismiss();
        if (data.getError() == 0) {
            this.successCallback.onHandle(data.getDatas());
        } else if (data.getError() == 9) {
            UserInfo.loginOut(this.activity.context);
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.activity.context, data.getErrormsg(), 1).show();
        }
    }
}
