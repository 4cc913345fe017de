/*
 * Click listener whose only action is dismissing the ConfirmDialog it was created with.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    DialogCancelListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
