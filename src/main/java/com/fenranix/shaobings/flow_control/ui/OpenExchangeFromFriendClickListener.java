/*
 * On each click, asks FlowCornGetRequestFriendActivity.launch to open FlowCornExchangeActivity,
 * using the friend-request activity's stored context rather than the activity object itself.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class OpenExchangeFromFriendClickListener implements View.OnClickListener {
    final FlowCornGetRequestFriendActivity activity;

    OpenExchangeFromFriendClickListener(FlowCornGetRequestFriendActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        FlowCornGetRequestFriendActivity.launch(this.activity.context, FlowCornExchangeActivity.class);
    }
}
