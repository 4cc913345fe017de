/*
 * Fetches today's match list through DbProxyApi with the fragment's activity. TodayMatchCallback
 * then receives the result and displays it.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.bean.GetTodayMatchBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class TodayMatchCall implements Callable {
    final TodayMatchFragment fragment;
    TodayMatchCall(TodayMatchFragment fragment) {
    	this.fragment = fragment;
    }

    public Result<List<GetTodayMatchBean>> fetchTodayMatches() {
        return DbProxyApi.getTodayMatch2(fragment.activity);
    }

    /**
     * The Result goes out as a plain Object, and TodayMatchCallback casts it back to
     * Result<List<GetTodayMatchBean>>.
     */
    @Override
    public Object call() {
        return fetchTodayMatches();
    }
}
