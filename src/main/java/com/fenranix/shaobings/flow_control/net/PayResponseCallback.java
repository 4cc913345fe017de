/*
 * Receives the result of the vendor payment started by PayCallback. Code 0 passes a success
 * message to successCallback and leaves the loading dialog open. Other codes dismiss the dialog
 * and report failure through failCallback, or by toast when none was given.
 */
package com.fenranix.shaobings.flow_control.net;

import android.app.Activity;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import wo.pribetro.wo.lib.net.CallBackListener;

class PayResponseCallback implements CallBackListener {
    final PayCallback           parent;
    private final Callback      successCallback;
    private final LoadingDialog dialog;
    private final Callback      failCallback;
    private final Activity      activity;

    PayResponseCallback(PayCallback parent, Callback successCallback, LoadingDialog dialog,
            Callback failCallback, Activity activity) {
        this.parent = parent;
        this.successCallback = successCallback;
        this.dialog = dialog;
        this.failCallback = failCallback;
        this.activity = activity;
    }

    @Override
    public void response(int code, String logo_url, Object userData) {
        if (code == 0) // 支付成功
        {
            if (successCallback != null) {
                // The dialog is not dismissed on success, so closing it is left to
                // successCallback.
                successCallback.onHandle("支付成功,订单结果以短信为准");
            }
        } else {
            if (dialog != null)
                dialog.dismiss();
            if (failCallback != null) {
                failCallback.onHandle("支付失败");
            } else {
                Toast.makeText(activity, "支付失败", 0).show();
            }
        }
    }
}
