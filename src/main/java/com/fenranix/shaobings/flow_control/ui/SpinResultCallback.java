/*
 * Applies the wheel draw result. On success the returned data is parsed as a whole number, the
 * wheel is turned to it and the same amount is added to the stored balance. Error 9 logs the user
 * out, and other errors stop the spin and make the confirm button clickable again.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class SpinResultCallback extends Callback<Result<String>> {
    final FlowCornGetZhuanPanActivity activity;

    SpinResultCallback(FlowCornGetZhuanPanActivity activity) {
        this.activity = activity;
    }

    public void handleSpinResult(Result<String> data) {
        if (data.getError() == 0) {
            String prizeRate = data.getDatas();
            // Integer.parseInt throws NumberFormatException for non-numeric data; for "20", the
            // wheel rotates to 20 and a balance of 7 is saved as 27.
            this.activity.rotateToPrize(Integer.parseInt(prizeRate));
            UserInfo user = UserInfo.getDataFromPreferences(this.activity.context);
            user.setMoney(user.getMoney() + Integer.parseInt(prizeRate));
            user.saveSelfAsJson(this.activity.context);
        } else if (data.getError() == 9) {
            UserInfo.loginOut(this.activity.context);
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.activity.context, data.getErrormsg(), 1).show();
            this.activity.wheelImage.clearAnimation();
            this.activity.findViewById(R.id.flow_corn_get_confirm_btn).setClickable(true);
        }
    }

    public void onHandle(Result<String> data) {
        handleSpinResult(data);
    }
}
