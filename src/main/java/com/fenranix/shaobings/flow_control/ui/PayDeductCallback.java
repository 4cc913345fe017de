/*
 * Callback run after a face-to-face pk payment succeeds. It updates the locally cached balance and
 * then starts the face pk under a newly generated robot id, using face pk info read from
 * preferences.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.BeanFaceToFacePkInfo;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.FlowUtils;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

class PayDeductCallback extends Callback {
    private final int amount;
    final PkSocketListener host;

    PayDeductCallback(PkSocketListener pkSocketListener, int i) {
        this.host = pkSocketListener;
        this.amount = i;
    }

    public void onDeductSuccess(String result) {
        UserInfo info = UserInfo.getDataFromPreferences(this.host.activity.context);
        // The stored amount is subtracted from the cached money and written back, so the local
        // balance reflects the payment; for example, 100 minus 20 saves 80.
        info.setMoney(info.getMoney() - this.amount);
        info.saveSelfAsJson(this.host.activity.context);
        // The new token is stored on the activity first, and the same value is then passed to
        // startFacePk.
        this.host.activity.robotId = FlowUtils.generateToken();
        this.host.activity.startFacePk(this.host.activity.robotId, BeanFaceToFacePkInfo.getDataFromPreferences(this.host.activity.context));
    }

    @Override
    public void onHandle(Object result) {
        onDeductSuccess((String) result);
    }
}
