/*
 * Fetches the full list of a buyer's matches for today through DbProxyApi.getPlayerTodayMatch2. It
 * is paired with BuyerTodayMatchesCallback by loadTodayMatches, and takes no paging cursor.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.bean.GetPlayerTodayMatchBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class BuyerTodayMatchesTask implements Callable<Result<List<GetPlayerTodayMatchBean>>> {
    private final String mobile;
    final BuyerMatchFragment fragment;

    BuyerTodayMatchesTask(BuyerMatchFragment fragment, final String mobile) {
        this.fragment = fragment;
        this.mobile = mobile;
    }

    public Result<List<GetPlayerTodayMatchBean>> fetchTodayMatches() {
        // Reads fragment.activity when the call runs.
        return DbProxyApi.getPlayerTodayMatch2(fragment.activity, mobile);
    }

    @Override
    public Result<List<GetPlayerTodayMatchBean>> call() {
        return fetchTodayMatches();
    }
}
