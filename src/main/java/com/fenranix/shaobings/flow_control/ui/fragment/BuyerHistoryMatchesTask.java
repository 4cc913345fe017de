/*
 * Fetches one page of a buyer's history matches through DbProxyApi.getPlayerHisMatch2.
 * AsyncUtil.goAsync gets call() together with BuyerHistoryMatchesCallback, which receives the
 * returned Result.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.bean.GetPlayerHisMatchBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class BuyerHistoryMatchesTask implements Callable<Result<List<GetPlayerHisMatchBean>>> {
    private final String mobile;
    /**
     * Passed straight to the API: an empty string asks for the first page, and a row's mtime asks
     * for the page that follows it.
     */
    private final String lastMtime;
    final BuyerMatchFragment fragment;

    BuyerHistoryMatchesTask(
            BuyerMatchFragment fragment,
            final String mobile,
            final String lastMtime) {
        this.fragment = fragment;
        this.mobile = mobile;
        this.lastMtime = lastMtime;
    }

    public Result<List<GetPlayerHisMatchBean>> fetchHistoryMatches() {
        // Reads fragment.activity when the call runs, not when the task is built.
        return DbProxyApi.getPlayerHisMatch2(fragment.activity, mobile, lastMtime);
    }

    @Override
    public Result<List<GetPlayerHisMatchBean>> call() {
        return fetchHistoryMatches();
    }
}
