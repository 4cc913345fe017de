/*
 * Handles the online PK player search result and dismisses the loading dialog first. On success it
 * puts the players into the activity list's PkPlayerAdapter, on error 9 it logs the user out, and
 * for other codes it shows the result's error message. Toasts use the context passed in, not the
 * activity field.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.adapter.PkPlayerAdapter;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class SearchOnlinePkPlayersCallback extends Callback<Result<List<GetOnlinePkPlayersBean>>> {
    final FlowCornGamePkSearchActivity activity;
    private final Context context;
    private final LoadingDialog dialog;

    SearchOnlinePkPlayersCallback(FlowCornGamePkSearchActivity activity, LoadingDialog dialog, Context context) {
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
    }

    public void handleResult(Result<List<GetOnlinePkPlayersBean>> data) {
        this.dialog.dismiss();
        // Error 0 is the success path; the adapter is fetched from the list and cast each time, so
        // the list must hold a PkPlayerAdapter.
        if (data.getError() == 0) {
            List<GetOnlinePkPlayersBean> list = (List) data.getDatas();
            // Only a null list triggers the no-match toast, which says no matching online users
            // were found; an empty but non-null list is set on the adapter and simply clears the
            // rows.
            if (list != null) {
                ((PkPlayerAdapter) this.activity.playerList.getAdapter()).setItems(list);
                ((PkPlayerAdapter) this.activity.playerList.getAdapter()).notifyDataSetChanged();
                return;
            }
            Toast.makeText(this.context, "没有搜到匹配的在线用户", 1).show();
        } else if (data.getError() == 9) {
            UserInfo.loginOut(this.context);
            Toast.makeText(this.context, this.context.getResources().getString(R.string.token_error), 1).show();
        } else {
            Toast.makeText(this.context, data.getErrormsg(), 1).show();
        }
    }

    public void onHandle(Result<List<GetOnlinePkPlayersBean>> data) {
        handleResult(data);
    }
}
