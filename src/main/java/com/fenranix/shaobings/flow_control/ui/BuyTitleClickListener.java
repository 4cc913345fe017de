/*
 * On click, opens MyOrderListActivity, passing 2 under the extra key "choosedTypeIndex" for that
 * activity to read.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.view.View;

class BuyTitleClickListener implements View.OnClickListener {
    final FlowCornExchangeActivity1 activity;

    BuyTitleClickListener(FlowCornExchangeActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MyOrderListActivity.class);
        intent.putExtra("choosedTypeIndex", 2);
        activity.startActivity(intent);
    }
}
