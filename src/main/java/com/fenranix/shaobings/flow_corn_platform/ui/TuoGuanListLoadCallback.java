/*
 * Merges a page of MySellOrder results into the list for the activity's current tab and refreshes
 * the adapter. The requestType given at construction picks the mode: Integer.MAX_VALUE is a full
 * reload that clears the list and scrolls to the top, and any other value appends. After a
 * successful load it asks the activity to reload its summary; error 9 logs out, and other errors
 * toast the message.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.bean.MySellOrder;

import java.util.List;

class TuoGuanListLoadCallback extends Callback<Result<List<MySellOrder>>> {

	final TuoGuanListActivity activity;
    private final LoadingDialog loadingDialog;
	private final int requestType;

	TuoGuanListLoadCallback(TuoGuanListActivity activity, LoadingDialog loadingDialog, int requestType) {
		this.activity = activity;
        this.loadingDialog = loadingDialog;
		this.requestType = requestType;
	}

    @Override
    public void onHandle(Result<List<MySellOrder>> result) {
        handleResult(result);
    }

    public void handleResult(Result<List<MySellOrder>> result) {
        // The refresh indicator and dialog are ended before the error check, so they stop on
        // failures too.
        activity.refreshList.onRefreshComplete();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
            if (result.getError() == 0) {
                List<MySellOrder> datas = result.getDatas();
                List<MySellOrder> list = activity.listForTab(activity.tabIndex);
                // A tab whose list was never created gets one from ensureList and is looked up
                // again, so list is non-null below.
                if (list == null) {
                    activity.ensureList(activity.tabIndex);
                    list = activity.listForTab(activity.tabIndex);
                }
                if (requestType == Integer.MAX_VALUE) {
                    list.clear();
                } else if (datas == null || datas.size() <= 0) {
                    Toast.makeText(activity.context, "没有更多", Toast.LENGTH_LONG).show();
                }
                if (datas != null && datas.size() > 0) {
                    list.addAll(datas);
                }
                activity.listAdapter.setItems(list);
                activity.listAdapter.notifyDataSetChanged();
                if (requestType == Integer.MAX_VALUE) {
                    // Any exception from moving the selection to the first row is ignored.
                    try {
                        activity.refreshList.getRefreshableView().setSelection(0);
                    } catch (Exception e) {
                    }
                }
                activity.loadSummary();
            } else if (result.getError() == 9) {
                UserInfo.loginOut(activity.context);
                Toast.makeText(activity.context, activity.context.getResources().getString(R.string.id_token_error), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
            }
    }

}
