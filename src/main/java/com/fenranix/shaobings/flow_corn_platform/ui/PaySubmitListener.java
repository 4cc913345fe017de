/*
 * Click listener that makes the purchase activity exit or cancel the order through exitOrCancel.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.view.View;

class PaySubmitListener implements View.OnClickListener {
    final FlowCornZhiNengGou1 activity;

    PaySubmitListener(FlowCornZhiNengGou1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitOrCancel();
    }
}
