package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.Bean9;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class HistoryResultCallback extends Callback<Result<List<Bean9>>> {
    final GameCornExchangeHistoryActivity activity;
    private final LoadingDialog loadingDialog;

    HistoryResultCallback(GameCornExchangeHistoryActivity gameCornExchangeHistoryActivity, LoadingDialog loadingDialog2) {
        this.activity = gameCornExchangeHistoryActivity;
        this.loadingDialog = loadingDialog2;
    }

    public void handleResult(Result<List<Bean9>> result) {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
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
    public void onHandle(Result<List<Bean9>> result) {
        handleResult(result);
    }
}
