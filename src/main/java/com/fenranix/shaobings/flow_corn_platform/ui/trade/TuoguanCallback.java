/*
 * Handles the result of a sell-order request for TuoguanFragment. It dismisses the spinner if
 * there is one, then on error 0 shows a success toast and posts "tuoguan_success" on the shared
 * EventBus. Code 9 logs the user out, and any other code shows the server's own error message.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.bean.TradeOrder;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;

class TuoguanCallback extends Callback<Result<TradeOrder>> {
    final TuoguanFragment fragment;
    private final LoadingDialog loadingDialog;

    TuoguanCallback(TuoguanFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    public void handleTuoguanResult(Result<TradeOrder> result) {
        // The null check lets callers run the request without a spinner.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
        //售券托管请求发送成功
        if(result.getError() == 0) {
            Toast.makeText(fragment.activity, "托管成功", Toast.LENGTH_LONG).show();
            // Subscribers match on this exact string, so renaming it breaks them silently.
            EventBus.getInstance().post("tuoguan_success");
        } else if(result.getError() == 9) {
            UserInfo.loginOut(fragment.activity);
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.auth_error_toast), Toast.LENGTH_LONG).show();
        } else {
            // Unlike SellResultCallback, this shows the server's errormsg instead of a fixed
            // resource string.
            Toast.makeText(fragment.activity, result.getErrormsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onHandle(Result<TradeOrder> result) {
        handleTuoguanResult(result);
    }
}
