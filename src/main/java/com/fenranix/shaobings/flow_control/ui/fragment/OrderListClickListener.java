/*
 * Click handler that opens MyOrderListActivity with choosedTypeIndex set to 1. The fragment starts
 * the activity itself, and its activity field serves only as the intent's context.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.fenranix.shaobings.flow_control.ui.MyOrderListActivity;

class OrderListClickListener implements View.OnClickListener
{
    final RechargeFragment fragment;

    OrderListClickListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(fragment.activity, MyOrderListActivity.class);
        intent.putExtra("choosedTypeIndex", 1);
        this.fragment.startActivity(intent);
    }
}
