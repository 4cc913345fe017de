/*
 * Handles a loaded exchange history for the history activity: it dismisses the loading dialog when
 * one was given, then acts on the result's error code.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GameExchangeRecord;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class HistoryResultCallback extends Callback<Result<List<GameExchangeRecord>>> {
    final GameCornExchangeHistoryActivity activity;
    private final LoadingDialog loadingDialog;

    HistoryResultCallback(GameCornExchangeHistoryActivity gameCornExchangeHistoryActivity, LoadingDialog loadingDialog2) {
        this.activity = gameCornExchangeHistoryActivity;
        this.loadingDialog = loadingDialog2;
    }

    public void handleResult(Result<List<GameExchangeRecord>> result) {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        // Error 0 with data replaces the adapter's records and redraws the list, while error 0
        // with null data leaves the list unchanged. Error 9 logs the user out and shows the token
        // error string, and any other code shows the result's errormsg. Both toasts use the long
        // duration (1).
        if (result.getError() == 0) {
            if (result.getDatas() != null) {
                this.activity.historyAdapter.setRecords(result.getDatas());
                this.activity.historyAdapter.notifyDataSetChanged();
            }
        } else if (result.getError() == 9) {
            UserInfo.loginOut(this.activity.context);
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.activity.context, result.getErrormsg(), 1).show();
        }
    }

    @Override
    public void onHandle(Result<List<GameExchangeRecord>> result) {
        handleResult(result);
    }
}
