/*
 * On each click, passes the friend-request activity's context and the history activity class to
 * the static launch helper to open the friend-request history screen.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class OpenFriendHistoryClickListener implements View.OnClickListener {
    final FlowCornGetRequestFriendActivity activity;

    OpenFriendHistoryClickListener(FlowCornGetRequestFriendActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        FlowCornGetRequestFriendActivity.launch(this.activity.context, FlowCornGetRequestFriendHistoryActivity.class);
    }
}
