/*
 * Closes the confirmation dialog and starts the purchase through the adapter's buyTeam.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    private final int buyType;
    private final int teamSide;



    final BetConfirmDialog dialog;

    ConfirmClickListener(BetConfirmDialog bcd, int id ,int buyType) {
        this.dialog = bcd;

        // The first int (the match id) is kept as buyType and the second (the side) as teamSide;
        // buyTeam gets them in that order.
        this.buyType =  id;
        this.teamSide = buyType;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.adapter.buyTeam(buyType ,teamSide);
    }

}
