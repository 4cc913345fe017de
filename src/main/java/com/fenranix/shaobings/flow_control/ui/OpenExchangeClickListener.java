/*
 * On each click, opens FlowCornExchangeActivity with an explicit Intent from the menu activity,
 * without finishing the menu activity.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.view.View;

class OpenExchangeClickListener implements View.OnClickListener {
    final FlowCornGetMenuActivity activity;

    OpenExchangeClickListener(FlowCornGetMenuActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, FlowCornExchangeActivity.class));
    }
}
