/*
 * Click handler for the button on a row whose match has no buy type yet. It opens the adapter's
 * confirm dialog with the row position and the match's getBuyid value.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.view.View;

import com.fenranix.shaobings.flow_control.bean.GetPlayerTodayMatchBean;

class BuyClickListener implements View.OnClickListener {
    final BuyerTodayMatchAdapter adapter;
    private final int position;
    private final GetPlayerTodayMatchBean match;

    BuyClickListener(BuyerTodayMatchAdapter adapter, int position, GetPlayerTodayMatchBean match) {
        this.adapter = adapter;
        this.position = position;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        // getBuyid is passed as showConfirmDialog's matchId argument.
        adapter.showConfirmDialog(position, match.getBuyid());
    }
}
