/*
 * Callback that finishes the owning pk activity when it is handled; the result is cast to String
 * and otherwise ignored.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.utils.async.Callback;

class ExitActivityCallback extends Callback {
    final FlowCornGamePkActivity activity;

    ExitActivityCallback(FlowCornGamePkActivity activity) {
        this.activity = activity;
    }

    public void onExited(String result) {
        this.activity.finish();
    }

    @Override
    public void onHandle(Object result) {
        onExited((String) result);
    }
}
