/*
 * Wraps a rank lookup for one player name as a Callable. call only forwards to fetchRank, so the
 * DbProxyApi request runs on whichever thread invokes it, and the result has the type that
 * PlayerRankCallback.showRank reads.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.bean.GetPlayerRankBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class PlayerRankTask implements Callable<Result<GetPlayerRankBean>> {
    private final String playerName;
    final PlayerMatchFragment fragment;

    PlayerRankTask(PlayerMatchFragment fragment, final String playerName) {
        this.fragment = fragment;
        this.playerName = playerName;
    }

    public Result<GetPlayerRankBean> fetchRank() {
        return DbProxyApi.getPlayerRank2(fragment.activity, playerName);
    }

    @Override
    public Result<GetPlayerRankBean> call() {
        return fetchRank();
    }
}
