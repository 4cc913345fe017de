/*
 * String callback that ignores its data and, on any result, asks the FlowListFragment to refresh
 * its balance.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.fenranix.shaobings.flow_control.utils.async.Callback;

class FlowRefreshCallback extends Callback<String> {

    final FlowListFragment fragment;

    FlowRefreshCallback(final FlowListFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(final String data) {
        fragment.refreshBalance();
    }

    @Override
    public void onHandle(final String data) {
        onSuccess(data);
    }
}
