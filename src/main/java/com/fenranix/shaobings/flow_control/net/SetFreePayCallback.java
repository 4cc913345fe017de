/*
 * Handles the free-pass limit query made before setup. On code 0 it parses the limit, using 0 when
 * parsing fails, and passes it to DbProxyApi.ensurePayPwd; otherwise it shows a try-later toast.
 * The loading dialog is dismissed in both cases.
 */
package com.fenranix.shaobings.flow_control.net;

import android.content.Context;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import wo.pribetro.wo.lib.net.CallBackListener;

class SetFreePayCallback implements CallBackListener {
    private final Context       context;
    private final LoadingDialog dialog;

    SetFreePayCallback(Context context, LoadingDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void response(int code, String message, Object result) {
        int freepay = 0;
        if (code == 0) // 获取免密支付额度成功
        {
            try {
                freepay = Integer.parseInt(String.valueOf(result));
            } catch (Exception e) {
                e.printStackTrace();
            }
            DbProxyApi.ensurePayPwd(context, freepay);
        } else {
            Toast.makeText(context,
                "暂时无法设置,请稍后再试",
                0)
                .show();
        }
        // Sits after both branches, so the dialog closes whether the query succeeded or not.
        if (dialog != null)
            dialog.dismiss();
    }
}
