/*
 * The listener EventBus invokes. post passes the event name as data.
 */
package com.fenranix.shaobings.flow_control.utils.event;

public interface ActionCallback {
	void onEvent(Object data);
}
