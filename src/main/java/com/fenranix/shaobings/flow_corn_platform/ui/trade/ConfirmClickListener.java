/*
 * Confirm-button handler for CommissionDialog that forwards the coin count and price to
 * TuoguanFragment.hostCoins and then closes the dialog.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final CommissionDialog dialog;
    private final int flowNum;
    private final int price;

    ConfirmClickListener(final CommissionDialog dialog, final int flowNum, final int price) {
        this.dialog = dialog;
        this.flowNum = flowNum;
        this.price = price;
    }

    @Override
    public void onClick(final View v) {
        // hostCoins opens its own spinner, so this dialog can close right after the call returns.
        dialog.callback.fragment.hostCoins(flowNum, price);
        dialog.dismiss();
    }
}
