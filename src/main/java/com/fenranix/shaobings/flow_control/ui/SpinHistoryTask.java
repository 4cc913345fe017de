package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.Bean7;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class SpinHistoryTask implements Callable<Result<List<Bean7>>> {
    final FlowCornGetZhuanPanHistoryActivity activity;
    private final String keyword;

    SpinHistoryTask(FlowCornGetZhuanPanHistoryActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    public Result<List<Bean7>> loadHistory() {
        return DbProxyApi.getLuckWheelWinners2(this.activity.context, this.keyword);
    }

    public Result<List<Bean7>> call() {
        return loadHistory();
    }
}
