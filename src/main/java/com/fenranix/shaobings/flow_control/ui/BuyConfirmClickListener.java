/*
 * On click, starts FlowCornGetMenuActivity through the activity's static launch helper, without
 * reading or checking any input first.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class BuyConfirmClickListener implements View.OnClickListener {
    final FlowCornExchangeActivity1 activity;

    BuyConfirmClickListener(FlowCornExchangeActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FlowCornExchangeActivity1.launch(activity.context, FlowCornGetMenuActivity.class);
    }
}
