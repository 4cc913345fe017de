/*
 * Second callback passed to DbProxyApi.getFreeBalance alongside BuyCallback. Whatever it receives,
 * it only dismisses the given dialog and leaves the balance and the inputs untouched.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class DismissCallback extends Callback<String> {

    private final LoadingDialog dialog;
    final TuoguanFragment fragment;

    DismissCallback(final TuoguanFragment fragment, final LoadingDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onSuccess(final String data) {
        // A null dialog is accepted and simply skipped.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onHandle(final String data) {
        onSuccess(data);
    }
}
