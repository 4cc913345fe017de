/*
 * Handles the server's reply to a feedback submission from FeedbackActivity. It first closes the
 * loading dialog it was given, then branches on the result's error code: 0 thanks the user and
 * empties the input, 9 logs the user out and shows the token error text, and any other code shows
 * a generic failure toast.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

/**
 * 提交反馈结果的回调
 */
class FeedbackResultCallback extends Callback<Result<String>> {
    final FeedbackActivity activity;
    private final LoadingDialog loadingDialog;

    FeedbackResultCallback(FeedbackActivity paramFeedbackActivity, LoadingDialog paramLoadingDialog) {
        this.activity = paramFeedbackActivity;
        this.loadingDialog =  paramLoadingDialog;
    }

    public void handleFeedbackResult(Result<String> paramResult) {
        // Dismissed before the branch so the dialog closes on every outcome, including errors.
        this.loadingDialog.dismiss();
        if (paramResult.getError() == 0) {
            Toast.makeText(this.activity.context, "反馈成功,感谢您的支持", 1).show();
            // Only success clears the input, so after a failure the typed feedback stays for
            // another try.
            this.activity.contentInput.setText("");
        } else if (paramResult.getError() == 9) {
            UserInfo.loginOut(this.activity.context);
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.activity.context, "反馈失败", 1).show();
        }
    }

    @Override
    public void onHandle(Result<String> paramResult) {
        handleFeedbackResult(paramResult);
    }
}
