/*
 * Closes the PK accept screen when this callback fires: the String payload is ignored, result code
 * 100 is set with an empty Intent, and the activity finishes.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;

import com.fenranix.shaobings.flow_control.utils.async.Callback;

class PkAcceptCloseCallback extends Callback
{
    final FlowCornGamePkAcceptActivity activity;

    PkAcceptCloseCallback(final FlowCornGamePkAcceptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandle(Object _data) {
        onClose((String) _data);
    }

    public void onClose(String results) {
        Intent intent = new Intent();
        activity.setResult(100, intent);
        activity.finish();
    }
}
