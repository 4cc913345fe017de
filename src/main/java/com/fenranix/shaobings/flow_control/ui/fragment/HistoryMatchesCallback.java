/*
 * Applies the result of HistoryMatchesTask to PlayerMatchFragment. It closes the spinner, ends the
 * list's refresh state and appends returned matches to historyAdapter. A blank date means a fresh
 * load, so the adapter is cleared first; with a date, new rows are added after the existing ones.
 * Error 9 logs the user out and shows the token error; any other non-zero code shows the server's
 * message.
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

class HistoryMatchesCallback extends Callback<Result<List<GetPlayerHisMatchBean>>> {

    final PlayerMatchFragment fragment;
    private final LoadingDialog dialog;
    private final String date;

    HistoryMatchesCallback(PlayerMatchFragment fragment, LoadingDialog dialog, String date) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.date = date;
    }

    @Override
    public void onHandle(Result<List<GetPlayerHisMatchBean>> ret) {
        dialog.dismiss();
        // The clear runs before the error check, so a failed fresh load leaves the list empty.
        if (StringUtils.isBlank(date)) {
            fragment.historyAdapter.clear();
            fragment.historyAdapter.notifyDataSetChanged();
        }


        fragment.listView.onRefreshComplete();
        if (ret.getError() == 0) {
            List<GetPlayerHisMatchBean> datas = ret.getDatas();
            // A successful result with a null or empty list adds nothing and only shows a toast.
            if (datas != null && datas.size() > 0) {
                for (GetPlayerHisMatchBean data : datas) {
                    fragment.historyAdapter.add(data);
                }

                fragment.historyAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(fragment.activity,
                        "", Toast.LENGTH_LONG).show();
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

        // The empty view is attached on every path, so it shows whenever the adapter ends with no
        // rows.
        fragment.listView.setEmptyView(fragment.emptyView);
    }
}
