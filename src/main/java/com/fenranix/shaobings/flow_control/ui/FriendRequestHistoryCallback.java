/*
 * Receives the friend-request history result and always dismisses the loading dialog first. On
 * success it fills the activity's history adapter, on error 9 it logs the user out, and for any
 * other code it shows the result's error message.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetRequestFriendsBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class FriendRequestHistoryCallback extends Callback<Result<List<GetRequestFriendsBean>>> {
    final FlowCornGetRequestFriendHistoryActivity activity;
    private final LoadingDialog dialog;

    FriendRequestHistoryCallback(FlowCornGetRequestFriendHistoryActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void handleHistoryResult(Result<List<GetRequestFriendsBean>> data) {
        List<GetRequestFriendsBean> list;
        this.dialog.dismiss();
        if (data.getError() == 0) {
            list = (List) data.getDatas();
            // A null or empty list only shows a toast and returns, so the adapter keeps whatever
            // rows it already had.
            if (list == null || list.size() <= 0) {
                Toast.makeText(this.activity.context, "", 1).show();
                return;
            }
            // The list goes to the adapter and notifyDataSetChanged has to follow, or the view
            // keeps drawing the old rows.
            this.activity.historyAdapter.setRequests(list);
            this.activity.historyAdapter.notifyDataSetChanged();
        } else if (data.getError() == 9) {
            // Error 9 clears the login through UserInfo.loginOut before the token error text is
            // shown.
            UserInfo.loginOut(this.activity.context);
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.activity.context, data.getErrormsg(), 1).show();
        }
    }

    public void onHandle(Result<List<GetRequestFriendsBean>> data) {
        handleHistoryResult(data);
    }
}
