/*
 * On every broadcast it receives, calls DbProxyApi.refreshAccount for the menu activity and hands
 * it UnlockMoneyTextCallback to update the label; the incoming context and intent are not read.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;

class UserInfoRefreshReceiver extends BroadcastReceiver {
    final FlowCornGetMenuActivity activity;

    UserInfoRefreshReceiver(FlowCornGetMenuActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        DbProxyApi.refreshAccount(this.activity, new UnlockMoneyTextCallback(this));
    }
}
