/*
 * Background job behind PlayerMatchFragment.loadTodayMatches. call fetches today's matches for the
 * given phone through DbProxyApi.getPlayerTodayMatch2, with the fragment's activity as context.
 * Its Result goes to TodayMatchesCallback.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.bean.GetPlayerTodayMatchBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class TodayMatchesTask implements Callable<Result<List<GetPlayerTodayMatchBean>>> {

    final PlayerMatchFragment fragment;
    private final String phone;

    TodayMatchesTask(PlayerMatchFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public Result<List<GetPlayerTodayMatchBean>> call() throws Exception {
        return DbProxyApi.getPlayerTodayMatch2(fragment.activity, phone);
    }
}
