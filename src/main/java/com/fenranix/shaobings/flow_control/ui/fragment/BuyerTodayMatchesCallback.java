/*
 * Shows the result of the today-matches fetch started by BuyerMatchFragment.loadTodayMatches. It
 * dismisses the spinner, replaces the adapter's rows on success, logs out on error 9, or shows the
 * server message, then attaches the empty view.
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

class BuyerTodayMatchesCallback extends Callback {
    private final LoadingDialog loadingDialog;
    final BuyerMatchFragment fragment;

    BuyerTodayMatchesCallback(
            BuyerMatchFragment fragment,
            LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    public void showTodayMatches(final Result<List<GetPlayerTodayMatchBean>> matches) {
        this.loadingDialog.dismiss();

        // On error 0, a null or empty list leaves the current rows and shows no message, unlike
        // the history callback, which shows a toast.
        if (matches.getError() == 0) {
            List<GetPlayerTodayMatchBean> datas = matches.getDatas();
            if (datas != null && datas.size() > 0) {
                // setItems replaces the whole list. Today's matches arrive in a single response,
                // with no paging.
                fragment.todayAdapter.setItems(datas);
                fragment.todayAdapter.notifyDataSetChanged();
            }
        } else if (matches.getError() == 9) {
            UserInfo.loginOut(fragment.activity);
            Toast.makeText(
                    fragment.activity,
                    fragment.activity.getResources().getString(R.string.error_login_message),
                    Toast.LENGTH_LONG
            ).show();
        } else {
            Toast.makeText(fragment.activity, matches.getErrormsg(), Toast.LENGTH_LONG).show();
        }

        // Attached after the result so the empty placeholder does not show during loading.
        fragment.listView.setEmptyView(fragment.emptyView);
    }

    @Override
    public void onHandle(Object arg) {
        showTodayMatches((Result<List<GetPlayerTodayMatchBean>>) arg);
    }
}
