/*
 * Fetches the game page address on a worker: call() passes the exchange activity's context to
 * DbProxyApi.get3GameUrl and returns its Result unchanged.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class GameUrlCallable implements Callable<Result<String>> {
	final GameCornExchangeActivity activity;

	GameUrlCallable(GameCornExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public Result<String> call() {
		return DbProxyApi.get3GameUrl(activity.context);
	}
}
