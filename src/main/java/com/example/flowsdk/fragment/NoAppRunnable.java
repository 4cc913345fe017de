/*
 * Switches the activity to state 3 with the flow_no_app resource name and a message that no apps
 * are left.
 */
package com.example.flowsdk.fragment;

class NoAppRunnable implements Runnable {

    final FlowMainActivity activity;

    NoAppRunnable(FlowMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showState(3, "flow_no_app", "已经没有可以赚流量的应用了\n我们已接到通知，马上备货！");
    }
}
