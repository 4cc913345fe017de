/*
 * Background job behind PlayerMatchFragment.loadHistoryMatches. call fetches the player's past
 * matches for the stored phone and start date through DbProxyApi.getPlayerHisMatch2, using the
 * fragment's activity as context. It is paired with HistoryMatchesCallback in AsyncUtil.goAsync.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.bean.GetPlayerHisMatchBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class HistoryMatchesTask implements Callable<Result<List<GetPlayerHisMatchBean>>> {

    final PlayerMatchFragment fragment;
    private final String phone;
    private final String date;

    HistoryMatchesTask(PlayerMatchFragment fragment, String phone, String date) {
        this.fragment = fragment;
        this.phone = phone;
        this.date = date;
    }

    @Override
    public Result<List<GetPlayerHisMatchBean>> call() throws Exception {
        return DbProxyApi.getPlayerHisMatch2(fragment.activity, phone, date);
    }
}
