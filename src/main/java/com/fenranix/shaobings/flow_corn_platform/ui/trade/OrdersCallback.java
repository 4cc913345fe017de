/*
 * Applies one loaded page of sell offers to the FlowListFragment. On success it merges new offers
 * into the selected tab's list and advances that tab's offset; on error 9 it logs the user out;
 * otherwise it shows the server message. In every case it then notifies the adapter and ends the
 * pull-to-refresh state.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.bean.SellOffer;

import java.util.List;

class OrdersCallback extends Callback<Result<List<SellOffer>>> {

    private final LoadingDialog loadingDialog;
    final FlowListFragment fragment;

    OrdersCallback(final FlowListFragment fragment, final LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    public void handleResult(final Result<List<SellOffer>> result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (result.getError() == 0) {
            // loaded is set on any success, even when the data list is null.
            fragment.loaded = true;
            final List<SellOffer> datas = result.getDatas();
            if (datas != null) {
                final List<SellOffer> list = fragment.itemLists.get(fragment.selectedTab);
                for (final SellOffer bean : datas) {
                    // contains relies on SellOffer equality, so an offer that is already in the
                    // list from an earlier page is not added twice.
                    if (!list.contains(bean)) {
                        list.add(bean);
                    }
                }
                fragment.adapter.setItems(list);
                // The offset grows by 10 for each successful page, e.g. 0 then 10 then 20, even if
                // fewer than 10 new offers were added.
                fragment.pageNums[fragment.selectedTab] += 10;
            } else {
                Toast.makeText(fragment.activity, "", Toast.LENGTH_LONG).show();
            }
        } else if (result.getError() == 9) {
            UserInfo.loginOut(fragment.activity);
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.token_error), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.activity, result.getErrormsg(), Toast.LENGTH_LONG).show();
        }
        // Runs after every branch, so the list view leaves its refreshing state even after an
        // error.
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onHandle(final Result<List<SellOffer>> result) {
        this.handleResult(result);
    }
}
