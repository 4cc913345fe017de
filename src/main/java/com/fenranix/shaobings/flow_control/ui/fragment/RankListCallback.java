/*
 * Takes the result of a rank-list request and applies it to the owning RankFragment. The loading
 * dialog and the pull-to-refresh state are closed first. A zero error code then loads a non-null
 * list into the award adapter and redraws it. Error 9 logs the user out and shows the tokenInvalid
 * text, and any other code shows the server's error message. Callback delivers results through
 * onHandle, which forwards to handleRankResult.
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

class RankListCallback extends Callback<Result<List<GetRankBean>>> {
    final RankFragment fragment;
    private final LoadingDialog loadingDialog;

    RankListCallback(RankFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    public void handleRankResult(Result<List<GetRankBean>> result) {
        loadingDialog.dismiss();
        fragment.listView.onRefreshComplete();
        if (result.getError() == 0) {
            if (result.getDatas() != null) {
                fragment.awardAdapter.setRankList(result.getDatas());
                fragment.awardAdapter.notifyDataSetChanged();
            }
        }else if(result.getError()==9){
            UserInfo.loginOut(fragment.activity);
            Toast.makeText(fragment.activity,fragment.activity.getResources().getString(R.string.tokenInvalid),Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.activity, result.getErrormsg(), Toast.LENGTH_LONG).show();
        }
        // The empty view is attached only after the outcome is handled, so a failed or empty
        // result still shows the fragment's placeholder.
        fragment.listView.setEmptyView(fragment.emptyView);
    }

    public void onHandle(Result<List<GetRankBean>> result) {
        handleRankResult(result);
    }
}
