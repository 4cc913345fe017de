/*
 * Title-bar action that fakes a tap on the activity's submit button, so it runs exactly the same
 * listener and checks as that button.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

/**
 * 标题栏的“赠送”：与赠送按钮相同
 */
class GiveSubmitListener implements View.OnClickListener {
    final FlowCornGiveActivity activity;

    GiveSubmitListener(FlowCornGiveActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.submitButton.performClick();
    }
}
