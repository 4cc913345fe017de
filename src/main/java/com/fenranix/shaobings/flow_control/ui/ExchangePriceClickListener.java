/*
 * On click, loads products only when the activity's validatePhone returns true; otherwise this
 * listener does nothing.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class ExchangePriceClickListener implements View.OnClickListener {
    final FlowCornExchangeActivity activity;

    ExchangePriceClickListener(FlowCornExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validatePhone()) {
            activity.loadProducts();
        }
    }
}
