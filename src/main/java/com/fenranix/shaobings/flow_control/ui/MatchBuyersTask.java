/*
 * Wraps DbProxyApi.getMatchBuyers2 for one match id as a Callable. Its call() returns a Result
 * holding a list of GetMatchBuyersBean, which is the type MatchBuyersCallback.onHandle casts its
 * argument back to, so a change to one must be matched in the other.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.GetMatchBuyersBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class MatchBuyersTask implements Callable {

	private final int matchId;
	final FlowCornGameFootballChakanGaoShouListActivity activity;

	MatchBuyersTask(FlowCornGameFootballChakanGaoShouListActivity activity, int matchId) {
		this.activity = activity;
		this.matchId = matchId;
	}

	public Result<List<GetMatchBuyersBean>> loadBuyers() {
		return DbProxyApi.getMatchBuyers2(activity.context,
			this.matchId);
	}

	@Override
	public Object call() {
		return this.loadBuyers();
	}
}
