/*
 * Holds one static WebSocket connection, and a WebSocketEventForwarder sends its events on to a
 * shared listener list. getClient must run first, since it creates the list and the forwarder that
 * connect and the listener methods rely on. disconnect drops all three, so the next getClient
 * starts fresh.
 */
package com.fenranix.shaobings.flow_control.utils;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketHandler;
import de.tavendo.autobahn.WebSocketOptions;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * WebSocket 连接管理，将连接事件分发给已注册的监听器
 */
public class WebSocketManager {
	private static WebSocketConnection client;
	static List<WebSocketHandler> listeners;
	private static WebSocketHandler eventListener;

	public static WebSocketConnection getClient() {
		if (client == null) {
			client = new WebSocketConnection();
			listeners = new ArrayList<WebSocketHandler>();
			eventListener = new WebSocketEventForwarder();
		}
		return client;
	}
	
	public static void addListener(WebSocketHandler listener) {
		if (listeners != null
				&& listener != null
				&& !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public static void connect(String url, String token, WebSocketHandler cb) {
		try {
			// cb is added before connecting so that it receives onOpen, and it is removed again if
			// connect throws; this add skips the duplicate check in addListener.
			listeners.add(cb);
			client.connect(url + URLEncoder.encode(token), null,
					eventListener, new WebSocketOptions(), null);
		} catch (Exception e) {
			listeners.remove(cb);
			e.printStackTrace();
		}
	}

	public static void removeListener(WebSocketHandler listener) {
		if (listeners != null
				&& listener != null
				&& listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	public static boolean isConnected() {
		return client == null ? false : client.isConnected();
	}

	public static void disconnect() {
		if (client != null) {
			client.disconnect();
			client = null;
			eventListener = null;
			listeners = null;
		}
	}

}
