/*
 * On click, loads products only when the activity's validatePhone returns true; otherwise this
 * listener does nothing.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class BuyProductClickListener implements View.OnClickListener {
    final FlowCornExchangeActivity1 activity;

    BuyProductClickListener(FlowCornExchangeActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validatePhone()) {
            activity.loadProducts();
        }
    }
}
