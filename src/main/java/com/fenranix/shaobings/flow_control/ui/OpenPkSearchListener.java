/*
 * Click listener that opens FlowCornGamePkSearchActivity through the menu activity's static launch
 * helper, using the menu's context.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class OpenPkSearchListener implements View.OnClickListener {
    final FlowCornGamePkMenuActivity activity;

    OpenPkSearchListener(FlowCornGamePkMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FlowCornGamePkMenuActivity.launch(this.activity.context, FlowCornGamePkSearchActivity.class);
    }
}
