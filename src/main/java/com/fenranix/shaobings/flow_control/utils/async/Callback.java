/*
 * Base for async result handlers, with optional start and completion hooks and a required
 * onHandle.
 */
package com.fenranix.shaobings.flow_control.utils.async;

public abstract class Callback<T> {

	public void onStart() {
	}

	public void onComplete() {
	}

	public abstract void onHandle(T r);

}
