/*
 * Callback that, once handled, calls the activity's showResult with an empty winner, 0 in the
 * pknum position and the stored count as the amount text; the handled string is ignored.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.utils.async.Callback;

class RechargeCallback extends Callback {
    private final int count;
    final PkSocketListener host;

    RechargeCallback(PkSocketListener pkSocketListener, int i) {
        this.host = pkSocketListener;
        this.count = i;
    }

    public void onRechargeRequested(String result) {
        this.host.activity.showResult("", Integer.valueOf(0), String.valueOf(this.count));
    }

    @Override
    public void onHandle(Object result) {
        onRechargeRequested((String) result);
    }
}
