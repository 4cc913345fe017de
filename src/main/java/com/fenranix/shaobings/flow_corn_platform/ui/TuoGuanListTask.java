/*
 * Fetches the sell summary on a worker thread: call delegates to fetchList, which passes the
 * activity's context to OrderApi.sumsell2 and returns its Result, the type TuoGuanSummaryCallback
 * consumes.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;
import com.fenranix.shaobings.flow_corn_platform.bean.SellSummary;

import java.util.List;
import java.util.concurrent.Callable;

class TuoGuanListTask implements Callable<Result<List<SellSummary>>> {

    final TuoGuanListActivity activity;

    TuoGuanListTask(TuoGuanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Result<List<SellSummary>> call() {
        return fetchList();
    }

    public Result<List<SellSummary>> fetchList() {
        return OrderApi.sumsell2(activity.context);
    }

}
