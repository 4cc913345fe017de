package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.content.Context;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.widget.LoadingDialog;
import com.fenranix.shaobings.flow_corn_platform.utils.FormatUtils;

class CommissionDialog extends LoadingDialog {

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

    @Override
    public void initView() {
        ((TextView) findViewById(2131361880)).setText("");
        ((TextView) findViewById(2131361887)).setText(flowNum + "");
        ((TextView) findViewById(2131361888)).setText("" + FormatUtils.formatAmount(new StringBuilder(String.valueOf(price)).toString()));
        ((TextView) findViewById(2131361889)).setText(commissionText);
        ((TextView) findViewById(2131361890)).setText(remainderText);
        findViewById(2131361882).setOnClickListener(new ConfirmClickListener(this, flowNum, price));
        findViewById(2131361886).setOnClickListener(new DismissClickListener(this));
    }
}
