/*
 * Receives the commission Result for TuoguanFragment. It closes the spinner, then does one of
 * three things: on error 0 it opens a CommissionDialog showing the commission and the price minus
 * commission, on error 9 it logs the user out, and otherwise it shows the server's error message.
 * Confirming the dialog continues the sale through hostCoins.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.bean.SellCommission;
import com.fenranix.shaobings.flow_corn_platform.utils.FormatUtils;

class CommissionCallback extends Callback<Result<SellCommission>> {

    private final LoadingDialog loadingDialog;
    private final int flowNum;
    private final int price;
    final TuoguanFragment fragment;

    CommissionCallback(final TuoguanFragment fragment, final LoadingDialog loadingDialog,
                       final int price, final int flowNum) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
        this.price = price;
        this.flowNum = flowNum;
    }

    public void handleResult(final Result<SellCommission> result) {
        // The spinner is dismissed before any branch runs, so it closes on every outcome,
        // including errors.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (result.getError() == 0) {
            final String commissionAmount = "" + FormatUtils.formatAmount(new StringBuilder(String.valueOf(result.getDatas().getCommission())).toString());
            // Example: a price of 1000 with a commission of 50 gives 1000 - 50 = 950, which is
            // passed through FormatUtils.formatAmount and shown as the net value.
            final String formattedAmount = "" + FormatUtils.formatAmount(new StringBuilder(String.valueOf(price - result.getDatas().getCommission())).toString());
            final LoadingDialog dialog = new CommissionDialog(this, fragment.activity,
                    R.layout.dialog_commission, R.style.DialogTheme, flowNum, price,
                    commissionAmount, formattedAmount);
            dialog.setCancelable(true);
            dialog.show();
        } else if (result.getError() == 9) {
            // Error 9 clears the login through UserInfo.loginOut, then shows the token_error
            // string resource.
            UserInfo.loginOut(fragment.activity);
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.token_error), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.activity, result.getErrormsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onHandle(final Result<SellCommission> result) {
        this.handleResult(result);
    }
}
