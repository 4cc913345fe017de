/*
 * call asks DbProxyApi.get3GameMoney2 for the game-coin balance with only the activity context and
 * returns the Result for UserDataCallback.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.GameMoney;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

/**
 * 查询用户在第三方游戏中的游戏币
 */
class UserDataCallable implements Callable<Result<GameMoney>> {
	final GameCornExchangeActivity activity;

	UserDataCallable(GameCornExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public Result<GameMoney> call() {
		return DbProxyApi.get3GameMoney2(activity.context);
	}
}
