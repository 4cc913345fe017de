/*
 * Handles the reply to a free-pass limit query made before paying. Code 0 with a positive limit
 * that covers amount forwards the payment to PribeTro, using the stored bank token and a
 * PayResponseCallback. A missing limit, or one below amount, shows a toast, sends the user to
 * setup through DbProxyApi.ensurePayPwd and reports failure. Any other code reports failure; every
 * failure dismisses dialog and passes 支付失败 to callback.
 */
package com.fenranix.shaobings.flow_control.net;

import android.app.Activity;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import pribetro.payment.lib.PribeTro;
import wo.pribetro.wo.lib.net.CallBackListener;

class PayCallback implements CallBackListener {
    private final Activity      activity;
    private final LoadingDialog dialog;
    private final Callback      callback;
    private final int           amount;
    private final String        payParam;
    private final Callback      finishCallback;

    PayCallback(Activity activity, LoadingDialog dialog, Callback callback, int amount,
            String payParam, Callback finishCallback) {
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
        this.amount = amount;
        this.payParam = payParam;
        this.finishCallback = finishCallback;
    }

    @Override
    public void response(int code, String message, Object result) {
        // Stays 0 when result cannot be parsed, which the next check treats the same as no limit
        // being set.
        int freepay = 0;
        if (code == 0) // 获取免密支付额度成功
        {
            try {
                freepay = Integer.parseInt(String.valueOf(result));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (freepay <= 0)// 未设置过免密支付额度
            {
                Toast.makeText(activity, "请先设置免密支付额度", 0).show();
                DbProxyApi.ensurePayPwd(activity, freepay);
                if (dialog != null)
                    dialog.dismiss();
                if (callback != null) {
                    callback.onHandle("支付失败");
                }
            } else if (amount > freepay) {

                // Example: amount 50 with freepay 30 lands here, while amount 30 with freepay 30
                // goes on to pay, because the check is strictly greater.
                Toast.makeText(activity, "超过了免密支付最大值,请重新设置", 0).show();
                if (dialog != null)
                    dialog.dismiss();
                if (callback != null) {
                    callback.onHandle("支付失败");
                }

                DbProxyApi.ensurePayPwd(activity, freepay);
            } else {

                // finishCallback becomes the success callback and callback the failure one; the
                // dialog stays open on this path.
                UserInfo userInfo = UserInfo.getDataFromPreferences(activity);
                PribeTro.PayToVendorRequest(activity,
                    userInfo.getToken_flow_bank(),
                    amount,
                    payParam,
                    new PayResponseCallback(this,
                        finishCallback,
                        dialog,
                        callback,
                        activity));
            }
        } else {
            if (dialog != null)
                dialog.dismiss();
            Toast.makeText(activity, "支付失败", 0).show();
            if (callback != null) {
                callback.onHandle("支付失败");
            }
        }
    }
}
