/*
 * On the pay-success broadcast, resets only the selected tab: its page goes back to 0, its cached
 * list is replaced by an empty one, and the first page is reloaded without a spinner. Other tabs
 * keep their cached data.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenranix.shaobings.flow_corn_platform.bean.SellOffer;

import java.util.ArrayList;

class PaySuccessReceiver extends BroadcastReceiver {
    final FlowListFragment fragment;

    PaySuccessReceiver(FlowListFragment fragment) {
        this.fragment =  fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //清空当前列表
        fragment.pageNums[fragment.selectedTab] = 0;
        // ArrayList.set needs the index to exist, so this depends on onCreateView having already
        // added the six lists.
        fragment.itemLists.set(fragment.selectedTab, new ArrayList<SellOffer>());

        //刷新数据
        fragment.loadPage(fragment.sortOrders[fragment.selectedTab], fragment.pageNums[fragment.selectedTab], null);
    }
}
