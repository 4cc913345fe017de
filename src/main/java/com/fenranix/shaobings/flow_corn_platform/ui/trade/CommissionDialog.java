/*
 * Confirmation dialog for a sale, built on LoadingDialog with the given layout and style ids.
 * initView fills in the coin count, the formatted price, and the commission and net texts prepared
 * by CommissionCallback, then wires the confirm and cancel buttons.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.content.Context;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.utils.FormatUtils;

class CommissionDialog extends LoadingDialog {

    /**
     * Kept so that ConfirmClickListener can reach the fragment through callback.fragment.
     */
    final CommissionCallback callback;
    private final String remainderText;
    private final String commissionText;
    private final int price;
    private final int flowNum;

    CommissionDialog(final CommissionCallback callback, final Context context, final int layoutResId, final int styleResId,
                     final int flowNum, final int price, final String commissionText, final String remainderText) {
        super(context, layoutResId, styleResId);
        this.callback = callback;
        this.flowNum = flowNum;
        this.price = price;
        this.commissionText = commissionText;
        this.remainderText = remainderText;
    }

    /**
     * The price is formatted here from the raw int, while the commission and net texts arrive
     * already formatted.
     */
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.header_title)).setText("");
        ((TextView) findViewById(R.id.dialog_coins)).setText(flowNum + "");
        ((TextView) findViewById(R.id.dialog_price)).setText("" + FormatUtils.formatAmount(new StringBuilder(String.valueOf(price)).toString()));
        ((TextView) findViewById(R.id.dialog_commission)).setText(commissionText);
        ((TextView) findViewById(R.id.dialog_net)).setText(remainderText);
        // Confirm passes the same flowNum and price on to hostCoins; cancel only closes the
        // dialog.
        findViewById(R.id.dialog_confirm).setOnClickListener(new ConfirmClickListener(this, flowNum, price));
        findViewById(R.id.dialog_cancel).setOnClickListener(new DismissClickListener(this));
    }
}
