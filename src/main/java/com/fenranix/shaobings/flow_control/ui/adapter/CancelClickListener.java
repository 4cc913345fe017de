/*
 * Closes the bet confirmation dialog without sending any request or touching the adapter.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final BetConfirmDialog dialog;
    CancelClickListener(BetConfirmDialog bcd) {
        this.dialog = bcd;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
