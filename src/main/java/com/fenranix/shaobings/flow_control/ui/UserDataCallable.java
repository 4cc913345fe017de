package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.Bean13;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

/**
 * 查询用户在第三方游戏中的游戏币
 */
class UserDataCallable implements Callable<Result<Bean13>> {
	final GameCornExchangeActivity activity;

	UserDataCallable(GameCornExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public Result<Bean13> call() {
		return DbProxyApi.get3GameMoney2(activity.context);
	}
}
