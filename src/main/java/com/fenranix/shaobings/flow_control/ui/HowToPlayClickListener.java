/*
 * On click, starts FlowCornGameFootBallDescActvity through FlowCornGameFootBallMainActivity's
 * static launch helper, using the activity's context.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class HowToPlayClickListener implements View.OnClickListener {
    final FlowCornGameFootBallMainActivity activity;

    HowToPlayClickListener(FlowCornGameFootBallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FlowCornGameFootBallMainActivity.launch(activity.context, FlowCornGameFootBallDescActvity.class);
    }
}
