/*
 * Forwards a purchase click to the adapter with the row's id and position; the item is looked up
 * by position at click time, not at bind time.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.view.View;

class PurchaseClickListener implements View.OnClickListener {
    final SellerOrderAdapter adapter;

    private final int position;

    PurchaseClickListener(SellerOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.purchaseItem(adapter.items.get(position).getId(), position);
    }
}
