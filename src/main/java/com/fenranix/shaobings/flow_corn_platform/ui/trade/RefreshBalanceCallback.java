/*
 * Callback for DbProxyApi.refreshAccount in TuoguanFragment.loadAccount. On any result it ignores
 * the data and redraws the balance from the stored UserInfo.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.fenranix.shaobings.flow_control.utils.async.Callback;

class RefreshBalanceCallback extends Callback<String> {

    final TuoguanFragment fragment;

    RefreshBalanceCallback(final TuoguanFragment fragment) {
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
