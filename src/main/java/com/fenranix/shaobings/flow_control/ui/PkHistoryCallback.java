/*
 * Callback that applies a pk history response to the history screen. It first stops the loading
 * UI, then branches on the error code. On 0 it fills the adapter, clearing it first when the
 * keyword is blank. On 9 it logs out; any other code shows the server message. The keyword comes
 * from construction and picks both the clearing and the empty-result toast.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetPksResultBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;

class PkHistoryCallback extends Callback {
    final FlowCornGamePkHistoryActivity activity;
    private final String keyword;

    PkHistoryCallback(FlowCornGamePkHistoryActivity activity, String str) {
        this.activity = activity;
        this.keyword = str;
    }

    public void onHistoryLoaded(Result<List<GetPksResultBean>> result) {
        // The loading dialog may be null, so it is dismissed only when present.
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        // Refresh is completed before the error check, so the pull indicator stops on every
        // outcome, including errors.
        this.activity.listView.onRefreshComplete();
        if (result.getError() == 0) {
            // With a blank keyword the adapter is emptied, so the response replaces the rows; with
            // a keyword, new rows are appended to those already shown.
            if (StringUtils.isBlank(this.keyword)) {
                this.activity.adapter.clear();
                this.activity.adapter.notifyDataSetChanged();
            }
            if (result.getDatas() != null) {
                List<GetPksResultBean> list = (List) result.getDatas();
                // A null list and an empty list take the same toast path, and that toast depends
                // only on whether the keyword is blank.
                if (list == null || list.size() <= 0) {
                    if (StringUtils.isBlank(this.keyword)) {
                        Toast.makeText(this.activity.context, "", 0).show();
                    } else {
                        Toast.makeText(this.activity.context, "\u6ca1\u6709\u66f4\u591a\u8bb0\u5f55", 0).show();
                    }
                } else {
                    this.activity.adapter.addItems((List) result.getDatas());
                    this.activity.adapter.notifyDataSetChanged();
                }
            } else if (StringUtils.isBlank(this.keyword)) {
                Toast.makeText(this.activity.context, "", 0).show();
            } else {
                Toast.makeText(this.activity.context, "\u6ca1\u6709\u66f4\u591a\u8bb0\u5f55", 0).show();
            }
        } else if (result.getError() == 9) {
            UserInfo.loginOut(this.activity.context);
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.activity.context, result.getErrormsg(), 0).show();
        }
    }

    @Override
    public void onHandle(Object result) {
        onHistoryLoaded((Result) result);
    }
}
