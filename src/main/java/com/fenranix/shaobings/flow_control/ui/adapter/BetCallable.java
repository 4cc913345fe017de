/*
 * Sends one purchase for a match id and team side through DbProxyApi.buyMatch2, using the
 * adapter's context, and returns that Result unchanged so BetCallback can read its error code.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class BetCallable implements Callable<Result<String>> {

    private final int matchId;
    private final int teamSide;

    /**
     * Only the context of this adapter is read here.
     */
    final FootballMatchAdapter adapter;
    BetCallable(FootballMatchAdapter adapter1, int matchId ,int teamSide) {
        this.adapter = adapter1;
        this.matchId = matchId;
        this.teamSide = teamSide;
    }

    @Override
    public Result<String> call() {
        // teamSide 球队
        // (1.主，2.客)
        Result<String> result = DbProxyApi.buyMatch2(adapter.context, matchId, teamSide);
        return result;
    }

}
