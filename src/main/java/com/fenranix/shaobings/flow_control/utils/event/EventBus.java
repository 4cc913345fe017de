/*
 * A single process-wide map from event names to callback lists. register appends, so a callback
 * registered twice fires twice. Callbacks run on whatever thread calls post.
 */
package com.fenranix.shaobings.flow_control.utils.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用内事件：按事件名登记回调，post 时依次通知。
 */
public class EventBus {
	private static final EventBus instance = new EventBus();
	private final Map<String, List<ActionCallback>> callbacks = new HashMap<String, List<ActionCallback>>();

	public static EventBus getInstance() {
		return instance;
	}

	public synchronized void register(String event, ActionCallback callback) {
		List<ActionCallback> list = callbacks.get(event);
		if (list == null) {
			list = new ArrayList<ActionCallback>();
			callbacks.put(event, list);
		}
		list.add(callback);
	}

	public synchronized void unregister(String event) {
		callbacks.remove(event);
	}

	/**
	 * Removes one occurrence of the callback from each event's list. Emptied lists stay in the
	 * map.
	 */
	public synchronized void unregister(ActionCallback callback) {
		for (List<ActionCallback> list : callbacks.values()) {
			list.remove(callback);
		}
	}

	public void post(String event) {
		List<ActionCallback> list;
		synchronized (this) {
			// The list is copied under the lock and the callbacks run outside it. A callback may
			// therefore register or unregister without a ConcurrentModificationException, and
			// other threads are not blocked meanwhile.
			list = callbacks.containsKey(event) ? new ArrayList<ActionCallback>(callbacks.get(event)) : new ArrayList<ActionCallback>();
		}
		for (ActionCallback callback : list) {
			callback.onEvent(event);
		}
	}
}
