/*
 * Finishes a friend request by dismissing the loading dialog and then reacting to the result code.
 * Success clears the phone field and shows the sent message, error 9 logs the user out, and any
 * other code shows the result's error text.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class SendFriendRequestCallback extends Callback<Result<String>> {
    final FlowCornGetRequestFriendActivity activity;
    private final LoadingDialog dialog;

    SendFriendRequestCallback(FlowCornGetRequestFriendActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void handleSendResult(Result<String> data) {
        this.dialog.dismiss();
        if (data.getError() == 0) {
            // The input is cleared only on success, so after a failure the user can correct and
            // resubmit the same number.
            this.activity.phoneInput.setText("");
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.send_request_ok), 1).show();
        } else if (data.getError() == 9) {
            UserInfo.loginOut(this.activity.context);
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.activity.context, data.getErrormsg(), 1).show();
        }
    }

    public void onHandle(Result<String> data) {
        handleSendResult(data);
    }
}
