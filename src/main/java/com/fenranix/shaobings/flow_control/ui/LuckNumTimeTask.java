/*
 * Wraps DbProxyApi.getLuckNumInfo2 as a Callable that needs only the activity's context. Its
 * call() returns a Result<GetLuckNumTimeBean>, which is the type LuckNumTimeCallback.onHandle
 * casts its argument back to.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.GetLuckNumTimeBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class LuckNumTimeTask implements Callable {

	final FlowCornGameLuckNumActivity activity;

	LuckNumTimeTask(FlowCornGameLuckNumActivity activity) {
		this.activity = activity;
	}

	public Result<GetLuckNumTimeBean> fetchTime() {
		return DbProxyApi.getLuckNumInfo2(activity.context);
	}

	@Override
	public Object call() {
		return this.fetchTime();
	}
	
	
}
