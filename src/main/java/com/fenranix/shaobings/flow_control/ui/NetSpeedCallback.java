/*
 * Receives the speed-test settings Result and either starts the test or abandons it.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.GetNetSpeedObjBean;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class NetSpeedCallback extends Callback<Result<GetNetSpeedObjBean>> {
    final HomeMainActivity activity;
    private final Context context;

    NetSpeedCallback(HomeMainActivity homeMainActivity, Context context2) {
        this.activity = homeMainActivity;
        this.context = context2;
    }

    public void openUrl(Result<GetNetSpeedObjBean> result) {
        // Error code 0 means success: the URL in the returned data is passed to startFlowQuery to
        // begin the measurement. On any other code, the server's error message is shown as a long
        // toast (duration 1) and the loading dialog is dismissed, so the spinner does not stay on
        // screen.
        if (result.getError() == 0) {
            String url = result.getDatas().getUrl();
            this.activity.startFlowQuery(this.context, url);
        } else {
            Toast.makeText(this.context, result.getErrormsg(), 1).show();
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onHandle(Result<GetNetSpeedObjBean> result) {
        openUrl(result);
    }
}
