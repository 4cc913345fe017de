/*
 * On each click, hands the watch-ad activity's context and FlowCornGetWatchAdHistoryActivity to
 * the static launch helper to show the watch-ad history screen.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class OpenWatchAdHistoryClickListener implements View.OnClickListener {
    final FlowCornGetWatchAdActivity activity;

    OpenWatchAdHistoryClickListener(FlowCornGetWatchAdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        FlowCornGetWatchAdActivity.launch(this.activity.context, FlowCornGetWatchAdHistoryActivity.class);
    }
}
