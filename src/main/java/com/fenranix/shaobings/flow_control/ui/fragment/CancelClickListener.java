/*
 * Cancel-button handler for ConfirmDialog; it only closes the dialog, so no request is sent.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    CancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
