/*
 * Wraps DbProxyApi.chooseLuckeyNum for one lucky-number string as a Callable. Its call() returns a
 * Result<String>, which is the type LuckNumSubmitCallback.onHandle casts its argument back to.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class LuckNumSubmitTask implements Callable {

	private final String luckNum;
	final FlowCornGameLuckNumActivity activity;

	LuckNumSubmitTask(FlowCornGameLuckNumActivity activity, String luckNum) {
		this.activity = activity;
		this.luckNum = luckNum;
	}

	public Result<String> submitLuckNum() {
		return DbProxyApi.chooseLuckeyNum(activity.context,
				this.luckNum);
	}

	@Override
	public Object call() {
		return this.submitLuckNum();
	}
	
	
}
