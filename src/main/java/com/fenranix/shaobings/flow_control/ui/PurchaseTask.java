/*
 * Wraps DbProxyApi.buyMatch2 for a user id and a buyer id as a Callable. Its call() returns a
 * Result<String>, which is the type PurchaseCallback.onHandle casts its argument back to.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class PurchaseTask implements Callable {

	private final int buyerId;
	private final int userId;
	final MatchBuyersAdapter adapter;

	PurchaseTask(MatchBuyersAdapter adapter, int userId, final int buyerId) {
		this.adapter = adapter;
		this.userId = userId;
		this.buyerId = buyerId;
	}

	public Result<String> purchase() {
		return DbProxyApi.buyMatch2(adapter.context,
			userId, buyerId);
	}

	@Override
	public Object call() {
		return this.purchase();
	}
}
