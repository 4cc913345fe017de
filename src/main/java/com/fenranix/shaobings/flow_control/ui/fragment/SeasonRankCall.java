/*
 * Loads the quarterly rank list as a Callable. The request goes through DbProxyApi using the
 * owning rank fragment's activity.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.bean.GetRankBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class SeasonRankCall implements Callable {

    final RankFragment fragment;

    SeasonRankCall(RankFragment rankFragment) {
        fragment = rankFragment;
    }

    public Result<List<GetRankBean>> fetchSeasonRank() {
        return DbProxyApi.getRankQuarter2(fragment.activity);
    }

    /**
     * The typed Result is returned as Object, so whichever callback consumes it must cast it back
     * to Result<List<GetRankBean>>.
     */
    @Override
    public Object call() {
        return fetchSeasonRank();
    }
}
