/*
 * Switches the activity to state 3 with flow_no_net and a message asking the user to check the
 * connection.
 */
package com.example.flowsdk.fragment;

class NoNetRunnable implements Runnable {

    final FlowMainActivity activity;

    NoNetRunnable(FlowMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showState(3, "flow_no_net", "网络连接失败\n请检查互联网连接");
    }
}
