/*
 * Applies TodayMatchesTask's result to PlayerMatchFragment. It closes the spinner, then on code 0
 * replaces weekRankAdapter's rows with the returned list and redraws. Code 9 logs the user out
 * with the token error toast; other codes show the server's message.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetPlayerTodayMatchBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class TodayMatchesCallback extends Callback<Result<List<GetPlayerTodayMatchBean>>> {

    final PlayerMatchFragment fragment;
    private final LoadingDialog dialog;

    TodayMatchesCallback(PlayerMatchFragment fragment, LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onHandle(Result<List<GetPlayerTodayMatchBean>> ret) {
        dialog.dismiss();
        if (ret.getError() == 0) {
            List<GetPlayerTodayMatchBean> datas = ret.getDatas();
            // A null or empty list leaves the previous rows in place instead of clearing them.
            if (datas != null && datas.size() > 0) {
                fragment.weekRankAdapter.setItems(datas);
                fragment.weekRankAdapter.notifyDataSetChanged();
            }
        } else if (ret.getError() == 9) {
            UserInfo.loginOut(fragment.activity);
            Toast.makeText(
                    fragment.activity,
                    fragment.activity.getResources().getString(
                            R.string.token_error),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.activity,
                    ret.getErrormsg(),
                    Toast.LENGTH_LONG).show();
        }

        // The empty view is attached only after a load finishes, on success and error alike.
        fragment.listView.setEmptyView(fragment.emptyView);
    }
}
