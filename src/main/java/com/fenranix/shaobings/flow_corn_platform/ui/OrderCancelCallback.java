/*
 * Reacts to the result of an order-cancel request for FlowCornZhiNengGou1. Error 0 sets isPaying
 * and shows a cancel toast. Error 9 logs the user out and shows the prompt1 string. Any other
 * error shows the server's message. When built with finishMyself true, the activity is finished
 * after any outcome.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.content.Context;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.R;

class OrderCancelCallback extends Callback {
    private final Context context;
    final FlowCornZhiNengGou1 activity;
    private final boolean finishOnDone;

    OrderCancelCallback(FlowCornZhiNengGou1 activity, Context context,
                        boolean finishMyself) {
        this.activity = activity;
        this.context = context;
        this.finishOnDone = finishMyself;
    }

    /**
     * The loading dialog is dismissed only on the two error paths; the success path leaves it as
     * it is.
     */
    public void handleResult(Result<String> result) {
        if (result.getError() == 0) {
            activity.isPaying = true;
            Toast.makeText(context, "订单已取消", Toast.LENGTH_LONG).show();
        } else {
            if (result.getError() == 9) {
                UserInfo.loginOut(activity);
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.prompt1),
                        Toast.LENGTH_LONG).show();
                if (activity.loadingDialog != null)
                    activity.loadingDialog.dismiss();
            } else {
                Toast.makeText(context, result.getErrormsg(),
                        Toast.LENGTH_LONG).show();
                if (activity.loadingDialog != null)
                    activity.loadingDialog.dismiss();
            }
        }
        if (this.finishOnDone) {
            activity.finish();
        }
    }

    @Override
    public void onHandle(Object o) {
        // Only the raw Result type is checked at runtime, so a non-Result argument throws
        // ClassCastException here.
        handleResult((Result<String>) o);
    }
}
