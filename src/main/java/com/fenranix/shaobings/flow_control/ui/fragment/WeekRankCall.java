/*
 * Fetches the weekly rank list through DbProxyApi using the rank fragment's activity, packaged as
 * a Callable.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.bean.GetRankBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class WeekRankCall implements Callable {
    final RankFragment fragment;
    WeekRankCall(RankFragment fragment) {
    	this.fragment = fragment;
    }

    public Result<List<GetRankBean>> fetchWeekRank() {
        return DbProxyApi.getRankWeek2(fragment.activity);
    }

    /**
     * The result is widened to Object here, and WeekRankCallback casts it back to
     * Result<List<GetRankBean>>.
     */
    @Override
    public Object call() {
        return fetchWeekRank();
    }
}
