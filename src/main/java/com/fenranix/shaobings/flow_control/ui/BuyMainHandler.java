/*
 * Handler that writes a message's obj into the activity's areaText; obj must be a String or null,
 * or the cast throws.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Handler;
import android.os.Message;

class BuyMainHandler extends Handler {
    final FlowCornExchangeActivity1 activity;

    BuyMainHandler(FlowCornExchangeActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String packages = (String) msg.obj;
        activity.areaText.setText(packages);
    }
}
