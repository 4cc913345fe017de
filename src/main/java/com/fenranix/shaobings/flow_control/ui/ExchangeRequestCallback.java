/*
 * Receives the result of an exchange request. onHandle casts the raw data to a string Result and
 * turns its error code into a toast. Code 0 reports success and points to the order records, code
 * 9 logs the user out and shows the stored error text, and any other code reports a failed
 * submission.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

/**
 * 兑换请求返回的回调
 */
class ExchangeRequestCallback extends Callback {

    final FlowCornExchangeActivity activity;

    ExchangeRequestCallback(FlowCornExchangeActivity activity) {
        this.activity = activity;
    }

    public void onExchangeRequested(Result<String> result) {
        if (result.getError() == 0) {
            Toast.makeText(activity.context, "已成功提交兑换申请,详情见我的订单记录", Toast.LENGTH_SHORT).show();
        } else if (result.getError() == 9) {
            // Error 9 clears the login through UserInfo before the message is shown, so the user
            // must sign in again.
            UserInfo.loginOut(activity.context);
            Toast.makeText(activity.context, activity.context.getResources().getString(R.string.err_info_error), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.context, "提交兑换申请失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onHandle(Object data) {
        onExchangeRequested((Result<String>) data);
    }
}
