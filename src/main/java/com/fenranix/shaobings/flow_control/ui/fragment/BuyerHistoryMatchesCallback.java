/*
 * Handles the result of one page of history matches. It is paired with BuyerHistoryMatchesTask in
 * BuyerMatchFragment.loadHistoryMatches, which gives both the same mtime cursor. The handler
 * dismisses the spinner, clears the list on a fresh load, appends rows on success, logs the user
 * out on error 9, or shows the server message otherwise.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetPlayerHisMatchBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class BuyerHistoryMatchesCallback extends Callback {
    final BuyerMatchFragment fragment;
    /**
     * The cursor the request was sent with: blank for a first page or pull-down, otherwise the
     * mtime of the last row already shown.
     */
    private final String lastMtime;
    private final LoadingDialog loadingDialog;

    BuyerHistoryMatchesCallback(
            BuyerMatchFragment fragment,
            LoadingDialog loadingDialog,
            String lastMtime) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
        this.lastMtime = lastMtime;
    }

    /**
     * Clearing happens before any rows are appended, so a pull-down replaces the list instead of
     * adding a second copy of the first page.
     */
    public void showHistoryMatches(Result<List<GetPlayerHisMatchBean>> matches) {
        this.loadingDialog.dismiss();

        // no start time means a fresh load, so the old items are dropped
        if (StringUtils.isBlank(this.lastMtime)) {
            fragment.historyAdapter.clear();
            fragment.historyAdapter.notifyDataSetChanged();
        }
        // Stops the refresh indicator for both pull directions, whatever the outcome.
        fragment.listView.onRefreshComplete();
        if (matches.getError() == 0) {
            List<GetPlayerHisMatchBean> datas = matches.getDatas();
            if (datas != null && datas.size() > 0) {
                for (GetPlayerHisMatchBean bean : datas) {
                    fragment.historyAdapter.add(bean);
                }
                fragment.historyAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(fragment.activity, "没有数据", Toast.LENGTH_LONG).show();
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
        // The empty view is attached only once a result arrives, so the placeholder never shows
        // while the first load is still running.
        fragment.listView.setEmptyView(fragment.emptyView);
    }

    @Override
    public void onHandle(Object arg) {
        showHistoryMatches((Result<List<GetPlayerHisMatchBean>>) arg);
    }
}
