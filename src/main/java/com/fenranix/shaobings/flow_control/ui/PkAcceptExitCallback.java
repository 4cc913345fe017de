/*
 * Leaves the PK accept screen when the exit callback fires: the payload is ignored, result code
 * 100 is set with an empty Intent, and the activity finishes.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;

import com.fenranix.shaobings.flow_control.utils.async.Callback;

class PkAcceptExitCallback extends Callback
{
    final FlowCornGamePkAcceptActivity activity;

    PkAcceptExitCallback(final FlowCornGamePkAcceptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandle(Object _data) {
        onExit((String) _data);
    }

    public void onExit(String results) {
        Intent intent = new Intent();
        activity.setResult(100, intent);
        activity.finish();
    }
}
