/*
 * Confirm-button handler of ConfirmDialog. It closes the dialog, shows a spinner and calls
 * getFreeBalance with the saved flow-bank token, the amount 50 and an empty string. The spinner is
 * handed to both the success and the fail callback, which close it.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.view.View;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class BuyClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    BuyClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        final LoadingDialog dialog2 = DialogFactory
                .createSpinner(dialog.fragment.activity);
        dialog2.show();

        // The 50 sent here must match the 50 that BuySuccessCallback subtracts from the saved
        // money.
        DbProxyApi.getFreeBalance(dialog2, dialog.fragment.activity,
                UserInfo.getDataFromPreferences(dialog.fragment.activity)
                        .getToken_flow_bank(),
                50,
                "", new BuySuccessCallback(this, dialog2), new BuyFailCallback(this, dialog2));

    }
}
