/*
 * Takes a loaded list of deal records for FlowCornDetailActivity. It closes the optional loading
 * dialog, clears the records for page when mode equals Integer.MAX_VALUE, and ends the
 * pull-to-refresh state. It then branches on the error code: 0 passes the result to
 * onRecordsLoaded, 9 logs out with the token error toast, and other codes toast the server's
 * message.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetFluxMDealsBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

/**
 * 流量零存详细回调
 */
class FlowDealsResultCallback extends Callback<Result<List<GetFluxMDealsBean>>> {
    final FlowCornDetailActivity activity;
    private final LoadingDialog loadingDialog;
    private final int mode;
    private final int page;

    FlowDealsResultCallback(FlowCornDetailActivity paramFlowCornDetailActivity, LoadingDialog paramLoadingDialog, int paramInt1, int paramInt2) {
        this.activity = paramFlowCornDetailActivity;
        this.loadingDialog = paramLoadingDialog;
        this.mode = paramInt1;
        this.page = paramInt2;
    }

    public void handleDealsResult(Result<List<GetFluxMDealsBean>> paramResult) {
        // The dialog may be null; it is then simply skipped.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        // Clearing happens before the error check, so a failed reload with mode Integer.MAX_VALUE
        // still leaves this page's records cleared.
        if (this.mode == Integer.MAX_VALUE) {
            this.activity.clearRecords(this.page);
        }
        // Called on every outcome so the list does not stay in its refreshing state after an
        // error.
        this.activity.recordListView.onRefreshComplete();
        if (paramResult.getError() == 0) {
            this.activity.onRecordsLoaded(this.page, paramResult);
        } else if (paramResult.getError() == 9) {
            UserInfo.loginOut(this.activity.context);
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.activity.context, paramResult.getErrormsg(), 1).show();
        }
    }

    @Override
    public void onHandle(Result<List<GetFluxMDealsBean>> paramResult) {
        handleDealsResult(paramResult);
    }
}
