/*
 * Click listener that opens FlowCornGamePkActivity through the menu activity's static launch
 * helper, using the menu's context.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class OpenPkActivityListener implements View.OnClickListener {
    final FlowCornGamePkMenuActivity activity;

    OpenPkActivityListener(FlowCornGamePkMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FlowCornGamePkMenuActivity.launch(this.activity.context, FlowCornGamePkActivity.class);
    }
}
