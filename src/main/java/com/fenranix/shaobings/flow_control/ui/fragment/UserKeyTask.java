/*
 * Callable that runs DbProxyApi.resetHisBuy for the fragment's activity and returns its string
 * Result. call only forwards to fetchUserKey, so the request runs on whichever thread invokes it.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class UserKeyTask implements Callable<Result<String>> {
    final PlayerMatchFragment fragment;

    UserKeyTask(PlayerMatchFragment fragment) {
        this.fragment = fragment;
    }

    public Result<String> fetchUserKey() {
        return DbProxyApi.resetHisBuy(fragment.activity);
    }

    @Override
    public Result<String> call() {
        return fetchUserKey();
    }
}
