/*
 * Closes the watch-ad activity it holds by calling finish on it each time the view is clicked.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class WatchAdFinishClickListener implements View.OnClickListener {
    final FlowCornGetWatchAdActivity activity;

    WatchAdFinishClickListener(FlowCornGetWatchAdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
