/*
 * Reports an avatar save result to UserCenterActivity: success sends a message with what set to 2
 * to the activity's handler, while failure sets the placeholder avatar and shows a long failure
 * toast.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Message;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

/**
 * 头像保存异步回调
 */
class AvatarSaveCallback extends Callback<Boolean> {
    final UserCenterActivity activity;

    AvatarSaveCallback(UserCenterActivity paramUserCenterActivity) {
        this.activity = paramUserCenterActivity;
    }

    public void handleSaveResult(Boolean paramBoolean) {
        if (paramBoolean) {
            Message localMessage = new Message();
            // The handler decides what code 2 does; sendMessage queues it on the handler's looper
            // instead of running it here.
            localMessage.what = 2;
            this.activity.handler.sendMessage(localMessage);
        } else {
            this.activity.setPlaceholderAvatar();
            Toast.makeText(this.activity.context, "保存" + this.activity.context.getResources().getString(R.string.tips_failure), 1).show();
        }
    }

    @Override
    public void onHandle(Boolean paramBoolean) {
        handleSaveResult(paramBoolean);
    }
}
