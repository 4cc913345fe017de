/*
 * On click, opens MyOrderListActivity from the exchange activity, with the int extra
 * choosedTypeIndex set to 4 for that screen to read.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.view.View;

/**
 * 我的订单列表点击事件
 */
class OrderListClickListener implements View.OnClickListener {

    final FlowCornExchangeActivity activity;

    OrderListClickListener(FlowCornExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MyOrderListActivity.class);
        intent.putExtra("choosedTypeIndex", 4);
        activity.startActivity(intent);
    }
}
