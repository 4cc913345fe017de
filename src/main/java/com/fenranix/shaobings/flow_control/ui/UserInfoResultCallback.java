/*
 * Callback for the robot-opponent fetch made by FetchUserInfoCallable. On error 0 it shows the
 * opponent's mobile, stores the robot info and calls matchRobot with the index from construction.
 * Error 9 logs the user out with a token error toast. Any other error shows the message and calls
 * deductMoney with the same index.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.PkRobotInfo;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class UserInfoResultCallback extends Callback {
    final FlowCornGamePkActivity activity;
    private final int index;

    UserInfoResultCallback(FlowCornGamePkActivity activity, int i) {
        this.activity = activity;
        this.index = i;
    }

    public void onUserFetched(Result<PkRobotInfo> result) {
        if (result.getError() == 0) {
            this.activity.showOpponent(result.getDatas().getMobile());
            // robotInfo is set before matchRobot runs, so anything matchRobot starts sees the
            // fetched robot; FetchPkResultCallable reads its mobile from this field.
            this.activity.robotInfo = result.getDatas();
            this.activity.matchRobot(this.index);
        } else if (result.getError() == 9) {
            UserInfo.loginOut(this.activity.context);
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.activity.context, result.getErrormsg(), 1).show();
            // Runs only after the message toast, on codes other than 0 and 9.
            this.activity.deductMoney(this.index);
        }
    }

    @Override
    public void onHandle(Object result) {
        onUserFetched((Result) result);
    }
}
