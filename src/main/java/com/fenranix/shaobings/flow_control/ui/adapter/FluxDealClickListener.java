/*
 * Opens the deal detail screen with the id of the deal at the row's position.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.fenranix.shaobings.flow_control.ui.FlowCornUseItemDetailActivity;

/**
 * 跳到交易明细页面
 *
 */
class FluxDealClickListener implements View.OnClickListener{

    private final int position;

    final FluxDealsAdapter adapter;

    FluxDealClickListener(FluxDealsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FlowCornUseItemDetailActivity.class);
        // The item is looked up by index at click time, so if items changed after binding, the id
        // comes from whatever now sits at that position.
        intent.putExtra("id", adapter.items.get(position).getId());
        adapter.context.startActivity(intent);
    }

}
