/*
 * Callback that turns a robot pk response into UI. On error 0 it hands the winner, pknum and
 * current bet to showResult. Error 9 logs the user out with a token error toast; any other code
 * shows the server's message.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.PkRobotResult;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PkResultCallback extends Callback {
    final FlowCornGamePkActivity activity;

    PkResultCallback(FlowCornGamePkActivity activity) {
        this.activity = activity;
    }

    public void onPkResult(OpResult<PkRobotResult> result) {
        if (result.getError() == 0) {
            // The bet text is String.valueOf of the chip Integer read now, so a chip of 50 is
            // shown as "50".
            this.activity.showResult(result.getDatas().getWinner(), result.getDatas().getPknum(), String.valueOf(this.activity.betSlider.getChip()));
        } else if (result.getError() == 9) {
            // Clears the stored login before the long token_error toast.
            UserInfo.loginOut(this.activity.context);
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.activity.context, result.getErrormsg(), 1).show();
        }
    }

    @Override
    public void onHandle(Object result) {
        onPkResult((OpResult) result);
    }
}
