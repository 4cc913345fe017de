/*
 * On click, starts FlowCornExchangeActivity1 through FlowCornExchangeActivity's static launch
 * helper, using the activity's context.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class ExchangeProductClickListener implements View.OnClickListener {
    final FlowCornExchangeActivity activity;

    ExchangeProductClickListener(FlowCornExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FlowCornExchangeActivity.launch(activity.context, FlowCornExchangeActivity1.class);
    }
}
