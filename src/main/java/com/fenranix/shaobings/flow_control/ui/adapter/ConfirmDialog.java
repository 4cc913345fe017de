/*
 * Confirmation dialog built on LoadingDialog from a given layout and style. initView sets the
 * title, the sure-buy prompt and both button labels, then attaches the cancel and confirm
 * listeners.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class ConfirmDialog extends LoadingDialog {
    final BuyerTodayMatchAdapter adapter;
    private final int position;
    /**
     * Holds the value the adapter passes as matchId, which BuyClickListener takes from getBuyid.
     * It is forwarded unchanged to the confirm listener.
     */
    private final int buyType;

    ConfirmDialog(BuyerTodayMatchAdapter adapter, Context context, int contentID, int resID, int position, int buyType) {
        super(context, contentID, resID);
        this.adapter = adapter;
        this.position = position;
        this.buyType = buyType;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.titleText)).setText("提示");
        ((TextView) findViewById(R.id.contentText)).setText(adapter.context.getResources().getString(R.string.sure_buy));
        ((Button) findViewById(R.id.noBtn)).setText("取消");
        findViewById(R.id.noBtn).setOnClickListener(new DialogCancelListener(this));
        ((Button) findViewById(R.id.yesBtn)).setText("确定");
        findViewById(R.id.yesBtn).setOnClickListener(new DialogConfirmListener(this, position, buyType));
    }
}
