/*
 * Callable that saves a new user name through DbProxyApi.modiCustomer2. It reaches the context
 * through the confirm listener, that listener's dialog and the dialog's owner activity, and call
 * returns the Result from queryUpdateName as is.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class UpdateNameCallable implements Callable<Result<String>> {
	
	final DialogConfirmClickListener owner;
	
	private final String name;

	UpdateNameCallable(final DialogConfirmClickListener owner, final String name) {
		this.owner = owner;
		this.name = name;
	}

	public Result<String> queryUpdateName() {
		return DbProxyApi.modiCustomer2(owner.dialog.owner.activity.context, name);
	}

	@Override
	public Result<String> call() throws Exception {
		return queryUpdateName();
	}
}
