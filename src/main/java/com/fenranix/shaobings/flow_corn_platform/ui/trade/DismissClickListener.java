/*
 * Cancel-button handler for CommissionDialog that closes the dialog without starting the sale.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final CommissionDialog dialog;

    DismissClickListener(final CommissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
