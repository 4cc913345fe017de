/*
 * Wraps DbProxyApi.getMatchBuyInfo for one match id as a Callable. Its call() returns a
 * Result<String>, which is the type BuyInfoCallback.onHandle casts its argument back to.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class BuyInfoTask implements Callable {

	private final int matchId;
	final MatchBuyersAdapter adapter;

	BuyInfoTask(MatchBuyersAdapter adapter, int matchId) {
		this.adapter = adapter;
		this.matchId = matchId;
	}

	public Result<String> fetchBuyInfo() {
		return DbProxyApi.getMatchBuyInfo(adapter.context,
			matchId);
	}

	@Override
	public Object call() {
		return this.fetchBuyInfo();
	}
}
