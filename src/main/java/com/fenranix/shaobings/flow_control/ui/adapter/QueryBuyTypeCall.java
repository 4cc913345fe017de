/*
 * Callable run by the adapter's queryBuyType. call delegates to query, which fetches the match's
 * buy info through DbProxyApi.getMatchBuyInfo, and BuyTypeCallback then parses the returned string
 * as an integer type.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class QueryBuyTypeCall implements Callable {
    final BuyerTodayMatchAdapter adapter;
    private final int matchId;

    QueryBuyTypeCall(BuyerTodayMatchAdapter adapter, int matchId) {
        this.adapter = adapter;
        this.matchId = matchId;
    }

    public Result<String> query() {
        return DbProxyApi.getMatchBuyInfo(adapter.context, matchId);
    }

    @Override
    public Object call() {
        return query();
    }
}
