/*
 * Opens MyOrderListActivity from the BuyFragment when the attached view is clicked, passing 5
 * under the extra key choosedTypeIndex.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.content.Intent;
import android.view.View;

import com.fenranix.shaobings.flow_control.ui.MyOrderListActivity;

class OrderListClickListener implements View.OnClickListener {
    final BuyFragment fragment;

    OrderListClickListener(BuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent orderIntent = new Intent(fragment.activity, MyOrderListActivity.class);
        // The index is a fixed value and is not taken from any fragment state.
        orderIntent.putExtra("choosedTypeIndex", 5);
        fragment.startActivity(orderIntent);
    }
}
