/*
 * Listener for free-pass payment setup: on code 0 it marks the stored user as free-pass enabled,
 * records the limit from obj and saves the user to preferences; other codes change nothing.
 */
package com.fenranix.shaobings.flow_control.net;

import android.content.Context;

import com.fenranix.shaobings.flow_control.bean.UserInfo;

import wo.pribetro.wo.lib.net.CallBackListener;

class FreePayCallback implements CallBackListener {
    private final Context context;

    FreePayCallback(Context context) {
        this.context = context;
    }

    @Override
    public void response(int code, String notify_url, Object obj) {
        if (code == 0) {
            UserInfo userInfo = UserInfo.getDataFromPreferences(context);
            userInfo.setIsfreePassPay(1);
            // obj is cast to Integer, so a reply of another type throws ClassCastException before
            // the save.
            userInfo.setFreePayPoint((Integer)obj);
            userInfo.saveSelfAsJson(context);
        }
    }
}
