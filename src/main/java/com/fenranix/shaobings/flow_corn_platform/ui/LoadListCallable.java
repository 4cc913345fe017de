/*
 * Fetches one page of the user's sell orders for TuoGuanListActivity. loadList hands it to
 * AsyncUtil.goAsync, whose call() returns the OrderApi result for TuoGuanListLoadCallback to
 * consume.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.fenranix.shaobings.flow_corn_platform.bean.MySellOrder;

import java.util.List;
import java.util.concurrent.Callable;

class LoadListCallable implements Callable {
        final TuoGuanListActivity activity;
        private final int lastId;
        private final int status;

        LoadListCallable(TuoGuanListActivity activity, int lastId, int status) {
                this.activity = activity;
                this.lastId = lastId;
                this.status = status;
        }

        public Result<List<MySellOrder>> fetchList() {
                // lastId is the id of the last order already cached for the tab, or
                // Integer.MAX_VALUE for a fresh load. status is the tab's server status code from
                // tabStatuses.
                return OrderApi.getMyUnsellOrders2(this.activity.context, this.lastId, this.status);
        }

        @Override
        public Object call() {
                return this.fetchList();
        }
}
