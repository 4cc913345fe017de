/*
 * Callback for a successful free-balance check started by PkButtonClickListener. It dismisses the
 * spinner, gives the activity a new robot id, shows the searching state, and calls retryAfterDelay
 * with the current chip amount.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.utils.FlowUtils;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class PkLaunchSuccessCallback extends Callback {
    private final LoadingDialog dialog;
    final PkButtonClickListener listener;

    PkLaunchSuccessCallback(PkButtonClickListener pkButtonClickListener, LoadingDialog loadingDialog) {
        this.listener = pkButtonClickListener;
        this.dialog = loadingDialog;
    }

    public void onLaunchSuccess(String result) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // Each success makes a fresh token, so every launch runs under its own robot id, set
        // before the searching state appears.
        this.listener.activity.robotId = FlowUtils.generateToken();
        this.listener.activity.showSearching();
        this.listener.activity.retryAfterDelay(this.listener.activity.betSlider.getChip().intValue());
    }

    @Override
    public void onHandle(Object result) {
        onLaunchSuccess((String) result);
    }
}
