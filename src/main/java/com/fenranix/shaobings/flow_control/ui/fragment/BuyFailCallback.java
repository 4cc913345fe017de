/*
 * Failure path of the buy request. It only closes the spinner from BuyClickListener and ignores
 * the message, so the saved money stays unchanged.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class BuyFailCallback extends Callback<String> {

    final BuyClickListener listener;
    private final LoadingDialog dialog;

    BuyFailCallback(BuyClickListener listener, LoadingDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onHandle(String msg) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
