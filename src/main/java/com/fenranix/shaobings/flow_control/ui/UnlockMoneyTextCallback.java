/*
 * Rewrites the menu activity's unlock money label from the UserInfo stored in preferences, using a
 * prefix meaning exchangeable flow coins; a stored value of 30 shows that prefix followed by 30.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

class UnlockMoneyTextCallback extends Callback<String> {
    final UserInfoRefreshReceiver receiver;

    UnlockMoneyTextCallback(UserInfoRefreshReceiver receiver) {
        this.receiver = receiver;
    }

    public void updateUnlockMoneyText(String data) {
        UserInfo user = UserInfo.getDataFromPreferences(this.receiver.activity);
        this.receiver.activity.unlockMoneyView.setText("可兑换流量币:" + user.getUnlockMoney());
    }

    public void onHandle(String data) {
        updateUnlockMoneyText(data);
    }
}
