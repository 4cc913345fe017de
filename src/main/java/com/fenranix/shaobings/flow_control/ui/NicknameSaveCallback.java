/*
 * Callback for the nickname save request. It always dismisses the loading dialog first. On error
 * code 0 it stores the new name in the saved UserInfo, shows a success toast and sends a message
 * with what=1 and the name to the user center's handler. Any other code shows the result's error
 * message. onHandle just forwards to handleResult.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Message;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

/**
 * 昵称保存回调
 */
class NicknameSaveCallback extends Callback<Result<String>> {
    private final LoadingDialog loadingDialog;
    private final String nickname;
    /**
     * Everything in the UserCenterActivity is reached through host.dialog.owner.activity.
     */
    final DialogConfirmClickListener host;

    NicknameSaveCallback(DialogConfirmClickListener paramDialogConfirmClickListener, LoadingDialog paramLoadingDialog, String paramString) {
        this.host = paramDialogConfirmClickListener;
        this.loadingDialog = paramLoadingDialog;
        this.nickname = paramString;
    }

    public void handleResult(Result<String> paramResult) {
        // Dismissed before the branch, so the dialog closes on success and on failure alike.
        this.loadingDialog.dismiss();
        if (paramResult.getError() == 0) {
            // Reloads UserInfo from preferences, changes only the name and writes it back, so
            // other saved fields are kept.
            UserInfo localUserInfo = UserInfo.getDataFromPreferences(this.host.dialog.owner.activity.context);
            localUserInfo.setName(this.nickname);
            localUserInfo.saveSelfAsJson(this.host.dialog.owner.activity.context);
            Toast.makeText(this.host.dialog.owner.activity.context, "成功", 0).show();
            // The handler receives the new name as obj with what set to 1.
            Message localMessage = new Message();
            localMessage.what = 1;
            localMessage.obj = this.nickname;
            this.host.dialog.owner.activity.handler.sendMessage(localMessage);
        } else {
            // Errors use a long toast (duration 1), while success uses a short one (0).
            Toast.makeText(this.host.dialog.owner.activity.context, paramResult.getErrormsg(), 1).show();
        }
    }

    @Override
    public void onHandle(Result<String> paramResult) {
        handleResult(paramResult);
    }
}
