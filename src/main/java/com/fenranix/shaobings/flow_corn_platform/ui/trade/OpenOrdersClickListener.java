/*
 * Click handler that starts MyOrderListActivity from the FlowListFragment's activity and passes
 * the int 3 under the extra key choosedTypeIndex.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.content.Intent;
import android.view.View;

import com.fenranix.shaobings.flow_control.ui.MyOrderListActivity;

class OpenOrdersClickListener implements View.OnClickListener {

    final FlowListFragment fragment;

    OpenOrdersClickListener(final FlowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(fragment.activity, MyOrderListActivity.class);
        // The started activity can read this value only through this exact key spelling.
        intent.putExtra("choosedTypeIndex", 3);
        fragment.startActivity(intent);
    }
}
