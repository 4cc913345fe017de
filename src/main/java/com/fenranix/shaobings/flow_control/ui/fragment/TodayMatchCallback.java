/*
 * Takes the result of today's match request and updates the screen from it. It closes the loading
 * dialog first, then branches on the error code. On success it fills the list view, on code 9 it
 * signs the user out, and on any other code it shows the server message. After every branch it
 * attaches the fragment's empty view.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.widget.ListView;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetTodayMatchBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.adapter.FootballMatchAdapter;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class TodayMatchCallback extends Callback {
    final TodayMatchFragment fragment;
    private final ListView listView;
    private final LoadingDialog dialog;

    TodayMatchCallback(TodayMatchFragment fragment, LoadingDialog dialog, ListView listView) {
    	this.fragment = fragment;
        this.dialog = dialog;
        this.listView = listView;
    }

    public void handleTodayMatches(Result<List<GetTodayMatchBean>> result) {
        // The dialog is dismissed before any branching, so it closes whether the request succeeded
        // or failed.
        dialog.dismiss();
        if (result.getError() == 0) {
            List<GetTodayMatchBean> list = result.getDatas();
            // A null or empty list leaves the current adapter untouched instead of replacing it
            // with an empty one.
            if (list != null && list.size() > 0){
                listView.setAdapter(new FootballMatchAdapter(fragment.activity, list));
            }
        } else if (result.getError() == 9) {
            // The local login state is cleared before the toast, and the toast text comes from the
            // user_un_login_error string.
            UserInfo.loginOut(fragment.activity);
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.user_un_login_error), 1).show();
        } else {
            Toast.makeText(fragment.activity, result.getErrormsg(), 1).show();
        }
        // The empty view is attached on every outcome, so an error or an empty result still shows
        // the placeholder.
        listView.setEmptyView(fragment.emptyView);
    }

    @Override
    public void onHandle(Object result) {
        // The cast is unchecked and only holds when the paired Callable returns
        // Result<List<GetTodayMatchBean>>, as TodayMatchCall does.
        handleTodayMatches((Result<List<GetTodayMatchBean>>) result);
    }
}
