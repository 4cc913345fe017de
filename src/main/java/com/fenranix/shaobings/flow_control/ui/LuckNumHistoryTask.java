/*
 * Wraps DbProxyApi.getLuckeyNums2 as a Callable for a given last id, which is passed through
 * unchanged. Its call() returns a Result holding a list of GetLuckeyNumsBean.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.GetLuckeyNumsBean;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;
import java.util.concurrent.Callable;

class LuckNumHistoryTask implements Callable {

	private final int lastId;
	final FlowCornGameLuckNumHistoryActivity activity;

	LuckNumHistoryTask(FlowCornGameLuckNumHistoryActivity activity, int lastId) {
		this.activity = activity;
		this.lastId = lastId;
	}

	public Result<List<GetLuckeyNumsBean>> fetchHistory() {
		return DbProxyApi.getLuckeyNums2(activity.context, this.lastId);
	}

	@Override
	public Object call() {
		return this.fetchHistory();
	}
}
