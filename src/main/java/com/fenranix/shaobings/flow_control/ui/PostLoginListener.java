/*
 * Runs after a login event. It shows a new spinner dialog, calls the activity's promptLogin, and
 * asks fetchUserInfo to load the user stored in preferences. It then keeps the private
 * "last_login_user_name" preference up to date, which lets it notice when a different account has
 * signed in.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.SharedPreferences;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.ui.msg.cache.MsgDao;

class PostLoginListener implements ActionCallback {
    final HomeMainActivity activity;

    PostLoginListener(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    @Override
    public void onEvent(Object obj) {
        // Replaces the activity's loadingDialog, which the later callbacks dismiss once their work
        // ends.
        this.activity.loadingDialog = DialogFactory.createSpinner(this.activity.context);
        this.activity.loadingDialog.show();
        this.activity.promptLogin(this.activity);
        UserInfo dataFromPreferences = UserInfo.getDataFromPreferences(this.activity.context);
        this.activity.fetchUserInfo(dataFromPreferences);
        try {
            // Mode 0 is Context.MODE_PRIVATE. The stored name defaults to "", so on the first
            // login nothing is cleared and the current mobile is simply saved.
            SharedPreferences sharedPreferences = this.activity.context.getSharedPreferences("last_login_user_name", 0);
            String string = sharedPreferences.getString("last_login_user_name", "");
            String mobile = UserInfo.getDataFromPreferences(this.activity.context).getMobile();
            // a different user logged in: drop the cached messages of the previous one
            if (!StringUtils.isEmpty(string) && !string.equals(mobile)) {
                new MsgDao(this.activity.context).clearAll();
            }
            // The save happens whether or not the messages were cleared, and commit() writes
            // synchronously. Any exception in this bookkeeping is caught, so the spinner and fetch
            // started above still go ahead.
            sharedPreferences.edit().putString("last_login_user_name", mobile).commit();
        } catch (Exception e) {
        }
    }
}
