package com.fenranix.shaobings.flow_corn_platform.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.j;

class PullRefreshListener implements j {
        final TuoGuanListActivity activity;

        PullRefreshListener(TuoGuanListActivity activity) {
                this.activity = activity;
        }

        @Override
        public void a(PullToRefreshBase refreshView) {
                this.activity.loadList(this.activity.tabStatus, Integer.MAX_VALUE, null);
        }

        @Override
        public void b(PullToRefreshBase refreshView) {
                this.activity.loadList(this.activity.tabStatus, this.activity.lastOrderId(this.activity.tabIndex), null);
        }
}
