/*
 * Callback for a failed free-balance check started by PkButtonClickListener. It shows the failure
 * text in a long toast and then dismisses the spinner, if there is one.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class PkLaunchFailureCallback extends Callback {
    private final LoadingDialog dialog;
    final PkButtonClickListener listener;

    PkLaunchFailureCallback(PkButtonClickListener pkButtonClickListener, LoadingDialog loadingDialog) {
        this.listener = pkButtonClickListener;
        this.dialog = loadingDialog;
    }

    public void onLaunchFailed(String result) {
        Toast.makeText(this.listener.activity.context, result, 1).show();
        // The dialog may be null, so it is dismissed only when present.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onHandle(Object result) {
        onLaunchFailed((String) result);
    }
}
