/*
 * Callback that refreshes the home screen once a background load finishes. It reloads the flow
 * statistics, updates the flow text, animates the gauge and shows unlockMoney, in that order. It
 * then ends both progress indicators.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.utils.async.Callback;

class RefreshCallback extends Callback<String> {
    final HomeMainActivity activity;

    RefreshCallback(HomeMainActivity homeMainActivity) {
        this.activity = homeMainActivity;
    }

    public void refresh(String str) {
        this.activity.loadFlowStats();
        this.activity.updateFlowText();
        this.activity.animateGauge();
        this.activity.unlockMoneyText.setText(new StringBuilder(String.valueOf(this.activity.unlockMoney)).toString());
        // Both indicators may be absent, for example when no spinner was created or no
        // pull-to-refresh view exists, so each is null-checked before it is closed.
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        if (this.activity.scrollRefresh != null) {
            this.activity.scrollRefresh.onRefreshComplete();
        }
    }

    @Override
    public void onHandle(String str) {
        refresh(str);
    }
}
