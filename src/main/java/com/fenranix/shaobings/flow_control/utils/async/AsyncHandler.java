/*
 * Holds a one-way cancel flag that running work can poll through canceled().
 */
package com.fenranix.shaobings.flow_control.utils.async;

public class AsyncHandler {

	private boolean cancel = false;

	public void cancel() {
		cancel = true;
	}

	public boolean canceled() {
		return cancel;
	}
}
