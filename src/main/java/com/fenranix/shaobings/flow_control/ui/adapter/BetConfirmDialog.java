/*
 * Shows a confirmation dialog with a given title and message; its confirm button starts the
 * purchase through the adapter, and its cancel button only closes it.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class BetConfirmDialog extends LoadingDialog {

    private final String content;
    private final String title;

    /**
     * buyType holds the id argument of showBetDialog and teamSide holds its buyType argument;
     * ConfirmClickListener receives them in this order.
     */
    private final int buyType;
    private final int teamSide;

    final FootballMatchAdapter adapter;
    BetConfirmDialog(FootballMatchAdapter director, Context context, int layoutId, int themeId,
                     String title, String content , int buyType ,int teamSide) {
        super(context, layoutId, themeId);

        this.adapter = director;
        this.title = title;
        this.content = content;

        this.buyType = buyType;
        this.teamSide = teamSide;
    }

    @Override
    public void initView() {
        // The layout given as layoutId must contain title, message, confirm_button and
        // cancel_button, or findViewById returns null here.
        TextView titleText = (TextView) findViewById(R.id.title);
        titleText.setText(title);
        TextView contentText = (TextView) findViewById(R.id.message);
        contentText.setText(content);
        findViewById(R.id.confirm_button).setOnClickListener(new ConfirmClickListener(this ,buyType ,teamSide));
        findViewById(R.id.cancel_button).setOnClickListener(new CancelClickListener(this));

    }

}
