/*
 * Closes the menu activity it was built with by calling finish on it whenever the clicked view
 * fires.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final FlowCornGetMenuActivity activity;

    FinishClickListener(FlowCornGetMenuActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
