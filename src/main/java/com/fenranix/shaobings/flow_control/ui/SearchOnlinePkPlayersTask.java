/*
 * Callable that runs the online PK player search through DbProxyApi with the context and keyword
 * fixed at construction; its result type matches what SearchOnlinePkPlayersCallback handles.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;

import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class SearchOnlinePkPlayersTask implements Callable<Result<List<GetOnlinePkPlayersBean>>> {
    final FlowCornGamePkSearchActivity activity;
    private final Context context;
    private final String keyword;

    SearchOnlinePkPlayersTask(FlowCornGamePkSearchActivity activity, Context context, String keyword) {
        this.activity = activity;
        this.context = context;
        this.keyword = keyword;
    }

    /**
     * The keyword is passed as given, with no trimming or empty check here, so callers decide what
     * an empty search means.
     */
    public Result<List<GetOnlinePkPlayersBean>> searchPlayers() {
        return DbProxyApi.getOnlinePkPlayers2(this.context, this.keyword);
    }

    public Result<List<GetOnlinePkPlayersBean>> call() {
        return searchPlayers();
    }
}
