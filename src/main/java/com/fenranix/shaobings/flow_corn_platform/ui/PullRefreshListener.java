/*
 * Routes both pull-to-refresh gestures to loadList for the activity's current tabStatus; the two
 * differ only in the order-id argument.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
        final TuoGuanListActivity activity;

        PullRefreshListener(TuoGuanListActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down passes Integer.MAX_VALUE, the largest int, rather than an id taken
                // from the list.
                this.activity.loadList(this.activity.tabStatus, Integer.MAX_VALUE, null);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up passes lastOrderId for the current tabIndex.
                this.activity.loadList(this.activity.tabStatus, this.activity.lastOrderId(this.activity.tabIndex), null);
        }
}
