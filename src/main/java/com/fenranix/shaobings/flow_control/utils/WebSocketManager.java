package com.fenranix.shaobings.flow_control.utils;

import de.tavendo.autobahn.f;
import de.tavendo.autobahn.j;
import de.tavendo.autobahn.z;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * WebSocket 连接管理，将连接事件分发给已注册的监听器
 */
public class WebSocketManager {
	private static f client;
	static List<j> listeners;
	private static j eventListener;

	public static f getClient() {
		if (client == null) {
			client = new f();
			listeners = new ArrayList<j>();
			eventListener = new WebSocketEventForwarder();
		}
		return client;
	}
	
	public static void addListener(j listener) {
		if (listeners != null
				&& listener != null
				&& !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public static void connect(String url, String token, j cb) {
		try {
			listeners.add(cb);
			client.a(url + URLEncoder.encode(token), null,
					eventListener, new z(), null);
		} catch (Exception e) {
			listeners.remove(cb);
			e.printStackTrace();
		}
	}

	public static void removeListener(j listener) {
		if (listeners != null
				&& listener != null
				&& listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	public static boolean isConnected() {
		return client == null ? false : client.a();
	}

	public static void disconnect() {
		if (client != null) {
			client.b();
			client = null;
			eventListener = null;
			listeners = null;
		}
	}

}
