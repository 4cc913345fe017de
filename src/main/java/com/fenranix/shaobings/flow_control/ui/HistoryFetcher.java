/*
 * Callable that loads exchange records through DbProxyApi.get3GameExchanges2 using the history
 * activity's context. call simply delegates to fetchHistory, so the Result, including any error
 * code, is passed back unchanged.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.GameExchangeRecord;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class HistoryFetcher implements Callable<Result<List<GameExchangeRecord>>> {
    final GameCornExchangeHistoryActivity activity;

    HistoryFetcher(GameCornExchangeHistoryActivity gameCornExchangeHistoryActivity) {
        this.activity = gameCornExchangeHistoryActivity;
    }

    public Result<List<GameExchangeRecord>> fetchHistory() {
        return DbProxyApi.get3GameExchanges2(this.activity.context);
    }

    @Override
    public Result<List<GameExchangeRecord>> call() {
        return fetchHistory();
    }
}
