/*
 * Handles the raw JSON string of a detail request for FlowCornUseItemDetailActivity: it dismisses
 * the loading dialog first, so the dialog closes on every outcome, then branches on the integer
 * error field.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import org.json.JSONObject;

/**
 * 显示取到的明细
 */
class DetailLoadCallback extends Callback<String> {
    final FlowCornUseItemDetailActivity activity;
    private final LoadingDialog loadingDialog;
    private final Context context;

    DetailLoadCallback(FlowCornUseItemDetailActivity activity, LoadingDialog loadingDialog, Context context) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.context = context;
    }

    @Override
    public void onHandle(String response) {
        loadingDialog.dismiss();
        try {
            JSONObject result = new JSONObject(response);
            // Error 0 passes the datas object to showDetail; error 9 clears the stored login and
            // shows token_error; any other code shows the server's errormsg.
            if (result.getInt("error") == 0) {
                activity.showDetail(result.getJSONObject("datas"));
            } else if (result.getInt("error") == 9) {
                UserInfo.loginOut(context);
                Toast.makeText(context, context.getResources().getString(R.string.token_error), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, result.optString("errormsg"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "网络异常", Toast.LENGTH_LONG).show();
        }
    }
}
