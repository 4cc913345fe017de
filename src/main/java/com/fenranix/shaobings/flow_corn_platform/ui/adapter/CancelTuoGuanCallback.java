/*
 * Handles the result of cancelling a TuoGuan order. The spinner is dismissed first whatever the
 * outcome. A success credits fluxm back to the stored user's money, saves it and posts
 * tuoguan_success on the EventBus; a failure shows the server's message.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_control.utils.event.EventBus;

class CancelTuoGuanCallback extends Callback {
    final TuoGuanListAdapter adapter;
    private final LoadingDialog dialog;
    private final int fluxm;

    CancelTuoGuanCallback(TuoGuanListAdapter adapter, LoadingDialog dialog, int fluxm) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.fluxm = fluxm;
    }

    public void handleCancelResult(Result<String> cancelResult) {
        if (dialog != null)
            dialog.dismiss();
        if (cancelResult.getError() == 0) {
            Toast.makeText(adapter.context, "取消托管成功", Toast.LENGTH_LONG)
                    .show();
            // The user is reloaded from preferences just before the update, so the addition
            // applies to the latest stored balance; for example, 500 stored and fluxm 200 saves
            // 700.
            UserInfo userinfo = UserInfo
                    .getDataFromPreferences(adapter.context);
            userinfo.setMoney(userinfo.getMoney() + fluxm);
            userinfo.saveSelfAsJson(adapter.context);
            EventBus.getInstance().post("tuoguan_success");
        } else {
            Toast.makeText(adapter.context, cancelResult.getErrormsg(),
                    Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onHandle(Object o) {
        // A non-Result argument throws ClassCastException here.
        handleCancelResult((Result<String>) o);
    }
}
