/*
 * Loads the monthly rank list in the background. The request runs through DbProxyApi with the
 * fragment's activity.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.bean.GetRankBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class MonthRankCall implements Callable {
    final RankFragment fragment;
    MonthRankCall(RankFragment fragment) {
    	this.fragment = fragment;
    }

    public Result<List<GetRankBean>> fetchMonthRank() {
        return DbProxyApi.getRankMonth2(fragment.activity);
    }

    /**
     * Returns the typed result as a plain Object, which the receiving callback must cast back to
     * Result<List<GetRankBean>>.
     */
    @Override
    public Object call() {
        return fetchMonthRank();
    }
}
