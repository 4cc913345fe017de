/*
 * Callable that fetches one page of flow deal records through DbProxyApi.getFluxMDeals2. The page
 * number and page size are fixed at construction.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.GetFluxMDealsBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 流量零存详细的调用
 */
class FlowDealsCallable implements Callable<Result<List<GetFluxMDealsBean>>> {
    final FlowCornDetailActivity activity;
    private final int page;
    private final int pageSize;

    /**
     * The first int is the page and the second the page size. For example, (activity, 2, 20)
     * passes page 2 and size 20 on unchanged, with no range check.
     */
    FlowDealsCallable(FlowCornDetailActivity paramFlowCornDetailActivity, int paramInt1, int paramInt2) {
        this.activity = paramFlowCornDetailActivity;
        this.page = paramInt1;
        this.pageSize = paramInt2;
    }

    public Result<List<GetFluxMDealsBean>> call() {
        return DbProxyApi.getFluxMDeals2(this.activity.context, page, pageSize);
    }
}
