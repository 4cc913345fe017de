/*
 * Runnable that calls the activity's requestCheck with the position captured at construction.
 */
package com.fenranix.shaobings.flow_control.ui;

class ScrollToPositionRunnable implements Runnable {
    final FlowCornGamePkActivity activity;
    private final int position;

    ScrollToPositionRunnable(FlowCornGamePkActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override
    public void run() {
        this.activity.requestCheck(this.position);
    }
}
