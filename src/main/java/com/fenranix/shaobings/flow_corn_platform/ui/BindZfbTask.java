/*
 * Background task that sends the entered Alipay account and name through OrderApi.modiAlipay2 and
 * returns the server's Result, which BindZfbCallback then handles. The two values are fixed when
 * the task is built, so later edits to the form do not change a request already queued.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.api.OrderApi;

import java.util.concurrent.Callable;

class BindZfbTask implements Callable<Result<String>> {

	final BindZfbActivity activity;
	private final String account;
	private final String accountName;

	BindZfbTask(BindZfbActivity activity, String account, String accountName) {
		this.activity = activity;
		this.account = account;
		this.accountName = accountName;
	}

	public Result<String> call() {
        return fetchBindResult();
	}

    public Result<String> fetchBindResult() {
		return OrderApi.modiAlipay2(activity.context, account, accountName);
	}

}
