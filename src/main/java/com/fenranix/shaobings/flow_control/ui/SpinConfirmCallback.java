/*
 * Runs after the spin cost dialog is confirmed. It refuses the spin when the stored balance is
 * below 5; otherwise it starts the wheel animation and calls getFreeBalance with the cost and end
 * callbacks.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

class SpinConfirmCallback extends Callback<String> {
    final SpinConfirmClickListener confirmClick;

    SpinConfirmCallback(SpinConfirmClickListener confirmClick) {
        this.confirmClick = confirmClick;
    }

    public void onConfirmed(String data) {
        // A balance of 4 stops here with a toast, while 5 or more proceeds; the 5 passed below is
        // the same amount SpinCostCallback subtracts locally.
        if (UserInfo.getDataFromPreferences(this.confirmClick.activity.context).getMoney() < 5) {
            Toast.makeText(this.confirmClick.activity.context, "您的流量币少于5", 1).show();
            return;
        }
        this.confirmClick.activity.startSpinAnimation();
        DbProxyApi.getFreeBalance(null, this.confirmClick.activity, UserInfo.getDataFromPreferences(this.confirmClick.activity.context).getToken_flow_bank(), 5, "", new SpinCostCallback(this), new SpinEndCallback(this));
    }

    public void onHandle(String data) {
        onConfirmed(data);
    }
}
