/*
 * Callable that fetches wheel winners through DbProxyApi for a keyword fixed at construction,
 * reading activity.context only when call runs; its result type is the one SpinHistoryCallback
 * handles.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.LuckWheelWinner;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class SpinHistoryTask implements Callable<Result<List<LuckWheelWinner>>> {
    final FlowCornGetZhuanPanHistoryActivity activity;
    private final String keyword;

    SpinHistoryTask(FlowCornGetZhuanPanHistoryActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    /**
     * The keyword is forwarded unchanged.
     */
    public Result<List<LuckWheelWinner>> loadHistory() {
        return DbProxyApi.getLuckWheelWinners2(this.activity.context, this.keyword);
    }

    public Result<List<LuckWheelWinner>> call() {
        return loadHistory();
    }
}
