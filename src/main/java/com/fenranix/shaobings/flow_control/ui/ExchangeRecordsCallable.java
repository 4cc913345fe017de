/*
 * Callable that returns the ratio Result from DbProxyApi.get3GameExchangeConfig2, reading the
 * activity's context when call runs rather than at construction.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

/**
 * 查询流量币兑换游戏币的比例
 */
class ExchangeRecordsCallable implements Callable<Result<Integer>> {
	final GameCornExchangeActivity activity;

	ExchangeRecordsCallable(GameCornExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public Result<Integer> call() {
		return DbProxyApi.get3GameExchangeConfig2(activity.context);
	}
}
