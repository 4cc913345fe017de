/*
 * Asks for confirmation before each spin with a two-button dialog warning that one play costs 5
 * coins. The first callback passed is SpinConfirmCallback and the second is null.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.widget.DialogFactory;

class SpinConfirmClickListener implements View.OnClickListener {
    final FlowCornGetZhuanPanActivity activity;

    SpinConfirmClickListener(FlowCornGetZhuanPanActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        DialogFactory.showTwoButtonDialog(this.activity.context, "", "每玩一次转盘游戏会扣您5流量币，是否继续?", "", "", new SpinConfirmCallback(this), null);
    }
}
