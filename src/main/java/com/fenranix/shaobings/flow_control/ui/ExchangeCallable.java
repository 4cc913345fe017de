/*
 * Callable that submits an exchange through DbProxyApi.put3GameExchange and returns its Result.
 * The constructor takes gmoney before money, but put3GameExchange receives money first, so keep
 * that mapping when changing either signature.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class ExchangeCallable implements Callable<Result<Integer>> {
	final GameCornExchangeActivity activity;
	private final int gmoney;
	private final int money;
	private final String descp;

	ExchangeCallable(GameCornExchangeActivity activity, int gmoney, int money, String descp) {
		this.activity = activity;
		this.gmoney = gmoney;
		this.money = money;
		this.descp = descp;
	}

	@Override
	public Result<Integer> call() {
		return DbProxyApi.put3GameExchange(activity.context, money, gmoney, descp);
	}
}
