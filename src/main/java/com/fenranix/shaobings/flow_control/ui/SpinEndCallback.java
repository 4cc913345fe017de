/*
 * Ends a spin by stopping the wheel image animation and making the confirm button clickable again
 * so another spin can start. SpinResultCallback's error branch repeats these same two steps.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

class SpinEndCallback extends Callback<String> {
    final SpinConfirmCallback confirmCallback;

    SpinEndCallback(SpinConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public void onSpinEnded(String data) {
        this.confirmCallback.confirmClick.activity.wheelImage.clearAnimation();
        this.confirmCallback.confirmClick.activity.findViewById(R.id.flow_corn_get_confirm_btn).setClickable(true);
    }

    public void onHandle(String data) {
        onSpinEnded(data);
    }
}
