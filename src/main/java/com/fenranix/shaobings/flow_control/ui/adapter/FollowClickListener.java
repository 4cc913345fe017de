/*
 * Click handler for a row whose match already has a buy type. It starts the adapter's purchase
 * with the match id and that buy type, and passes the row position so the row can be marked
 * bought.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.view.View;

import com.fenranix.shaobings.flow_control.bean.GetPlayerTodayMatchBean;

class FollowClickListener implements View.OnClickListener {
    final BuyerTodayMatchAdapter adapter;
    private final int position;
    private final GetPlayerTodayMatchBean match;

    FollowClickListener(BuyerTodayMatchAdapter adapter, int position, GetPlayerTodayMatchBean match) {
        this.adapter = adapter;
        this.position = position;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        adapter.purchaseMatch(position, match.getId(), match.getBuytype());
    }
}
