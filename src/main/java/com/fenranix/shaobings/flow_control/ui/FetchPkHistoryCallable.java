/*
 * Callable that loads pk history records for the history screen. It calls DbProxyApi.getPks2 with
 * the activity's context and the keyword fixed at construction, and call() just returns that
 * Result.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.GetPksResultBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class FetchPkHistoryCallable implements Callable {
    /**
     * Passed as given to getPks2, so an empty or blank value reaches the server unchanged.
     */
    private final String keyword;
    final FlowCornGamePkHistoryActivity activity;

    FetchPkHistoryCallable(FlowCornGamePkHistoryActivity activity, String str) {
        this.activity = activity;
        this.keyword = str;
    }

    public Result<List<GetPksResultBean>> fetchPkHistory() {
        return DbProxyApi.getPks2(this.activity.context, this.keyword);
    }

    @Override
    public Object call() {
        return fetchPkHistory();
    }
}
