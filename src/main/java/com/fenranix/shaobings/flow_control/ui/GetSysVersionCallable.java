/*
 * Callable that fetches the server's version record through DbProxyApi.getSysVersion2 with the
 * stored context. Because call only delegates to queryVersion, the fetch can be submitted to an
 * executor or run directly, and either way the Result is returned as is for the caller to inspect.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.bean.GetSysVersionBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class GetSysVersionCallable implements Callable<Result<GetSysVersionBean>> {
	
	private final Context context;
	
	GetSysVersionCallable(final Context context){
		this.context = context;
	}

	public Result<GetSysVersionBean> queryVersion() {
		return DbProxyApi.getSysVersion2(context);
	}

	@Override
	public Result<GetSysVersionBean> call() throws Exception {
		
		return queryVersion();
	}
}
