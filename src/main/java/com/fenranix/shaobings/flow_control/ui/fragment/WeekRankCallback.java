/*
 * Applies the weekly rank result to RankFragment. It closes the loading dialog and ends the
 * pull-to-refresh, then branches on the error code. On success it loads the ranks into the
 * fragment's weekAdapter. On code 9 it signs the user out, and on any other code it shows the
 * server message. After every branch it attaches the empty view.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetRankBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class WeekRankCallback extends Callback {
    final RankFragment fragment;
    private final LoadingDialog dialog;

    WeekRankCallback(RankFragment fragment, LoadingDialog dialog) {
    	this.fragment = fragment;
        this.dialog = dialog;
    }

    public void handleWeekRank(Result<List<GetRankBean>> result) {
        dialog.dismiss();
        // The refresh indicator is stopped before the error check, so it stops spinning on
        // failures too.
        fragment.listView.onRefreshComplete();
        if (result.getError() == 0) {
            // A null list keeps the previous ranks on screen. A non-null empty list still replaces
            // them and triggers a redraw.
            if (result.getDatas() != null) {
                fragment.weekAdapter.setRanks(result.getDatas());
                fragment.weekAdapter.notifyDataSetChanged();
            }
        } else if (result.getError() == 9) {
            UserInfo.loginOut(fragment.activity);
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.user_un_login_error), 1).show();
        } else {
            Toast.makeText(fragment.activity, result.getErrormsg(), 1).show();
        }
        // The empty view is attached after every branch, so an empty adapter shows the
        // placeholder.
        fragment.listView.setEmptyView(fragment.emptyView);
    }

    @Override
    public void onHandle(Object result) {
        // The unchecked cast assumes WeekRankCall produced the value passed in.
        handleWeekRank((Result<List<GetRankBean>>) result);
    }
}
