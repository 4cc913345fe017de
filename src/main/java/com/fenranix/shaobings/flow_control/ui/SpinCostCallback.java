/*
 * Once the spin fee is accepted, subtracts 5 from the balance saved in preferences, writes it
 * back, then asks the wheel activity to loadOrder.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

class SpinCostCallback extends Callback<String> {
    final SpinConfirmCallback confirmCallback;

    SpinCostCallback(SpinConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public void onCostDeducted(String data) {
        UserInfo user = UserInfo.getDataFromPreferences(this.confirmCallback.confirmClick.activity.context);
        // For example, a stored balance of 12 is saved as 7, and the save happens before loadOrder
        // is called.
        user.setMoney(user.getMoney() - 5);
        user.saveSelfAsJson(this.confirmCallback.confirmClick.activity.context);
        this.confirmCallback.confirmClick.activity.loadOrder();
    }

    public void onHandle(String data) {
        onCostDeducted(data);
    }
}
