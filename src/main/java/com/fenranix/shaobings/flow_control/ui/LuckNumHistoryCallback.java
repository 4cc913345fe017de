/*
 * Fills the lucky-number history list from the result of one paged request. It dismisses the
 * loading dialog, clears the list on a fresh load and ends pull-to-refresh. It then appends the
 * entries, or shows a toast saying why nothing was added.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.GetLuckeyNumsBean;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;

class LuckNumHistoryCallback extends Callback
{

    /**
     * The page this request was for; only Integer.MAX_VALUE changes behaviour here.
     */
    private final int page;
    final FlowCornGameLuckNumHistoryActivity activity;


    LuckNumHistoryCallback(final FlowCornGameLuckNumHistoryActivity activity, final int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onHandle(Object _data) {
        handleResult((Result<java.util.List<GetLuckeyNumsBean>>) _data);
    }

    public void handleResult(Result<java.util.List<GetLuckeyNumsBean>> result) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        // Integer.MAX_VALUE marks a fresh load: drop the old entries first
        if (page == Integer.MAX_VALUE) {
            activity.adapter.clearData();
            activity.adapter.notifyDataSetChanged();
        }
        // Runs on every outcome, so the refresh indicator also stops when there is an error.
        activity.listView.onRefreshComplete();

        // Error 0 means success: a null or empty list gives a short no-records toast. Any other
        // code shows the result's error message for longer.
        if (result.getError() == 0) {
            List<GetLuckeyNumsBean> list = result.getDatas();
            if (list != null && list.size() > 0) {
                activity.adapter.addData(list);

                activity.adapter.notifyDataSetChanged();

            } else {
                Toast.makeText(activity.context, "没有记录", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
        }
    }
}
