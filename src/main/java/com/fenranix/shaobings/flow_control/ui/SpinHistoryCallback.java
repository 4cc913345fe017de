/*
 * Shows the wheel prize history result in the activity list's PrizeListAdapter, dismissing the
 * loading dialog before any branch runs. Success with items replaces the rows, and success with a
 * null list shows a toast and clears the rows. Error 9 logs the user out with the token error
 * message, and other errors show the result's message while leaving the rows as they were.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.LuckWheelWinner;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.adapter.PrizeListAdapter;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

class SpinHistoryCallback extends Callback<Result<List<LuckWheelWinner>>> {
    final FlowCornGetZhuanPanHistoryActivity activity;
    private final LoadingDialog dialog;

    SpinHistoryCallback(FlowCornGetZhuanPanHistoryActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void handleHistoryResult(Result<List<LuckWheelWinner>> data) {
        this.dialog.dismiss();
        if (data.getError() == 0) {
            List<LuckWheelWinner> items = (List) data.getDatas();
            // An empty but non-null list also reaches this branch and clears the rows with no
            // toast.
            if (items != null) {
                ((PrizeListAdapter) this.activity.listView.getAdapter()).setItems(items);
                ((PrizeListAdapter) this.activity.listView.getAdapter()).notifyDataSetChanged();
                return;
            }
            // A new empty ArrayList replaces the old rows, so a query with no winners does not
            // keep showing the previous results.
            Toast.makeText(this.activity.context, "", 1).show();
            ((PrizeListAdapter) this.activity.listView.getAdapter()).setItems(new ArrayList());
            ((PrizeListAdapter) this.activity.listView.getAdapter()).notifyDataSetChanged();
        } else if (data.getError() == 9) {
            UserInfo.loginOut(this.activity.context);
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.activity.context, data.getErrormsg(), 1).show();
        }
    }

    public void onHandle(Result<List<LuckWheelWinner>> data) {
        handleHistoryResult(data);
    }
}
