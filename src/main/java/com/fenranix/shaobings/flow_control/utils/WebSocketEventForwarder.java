/*
 * The single handler passed to the connection: each open, close and text event is logged, passed
 * to the base handler, then sent on to every handler in WebSocketManager.listeners.
 */
package com.fenranix.shaobings.flow_control.utils;

import de.tavendo.autobahn.WebSocketHandler;

class WebSocketEventForwarder extends WebSocketHandler {

	@Override
	public void onOpen() {
		DebugLog.log("&&&&&&WebSocketUtil:onOpen");
		super.onOpen();
		for (WebSocketHandler listener : WebSocketManager.listeners) {
			try {
				// Each listener has its own try, so one failing handler does not stop delivery to
				// the others.
				listener.onOpen();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClose(int code, String reason) {
		DebugLog.log("&&&&&&WebSocketUtil:onClose:" + reason);
		super.onClose(code, reason);
		for (WebSocketHandler listener : WebSocketManager.listeners) {
			try {
				listener.onClose(code, reason);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onTextMessage(String payload) {
		DebugLog.log("&&&&&&WebSocketUtil:onTextMessage:" + payload);
		super.onTextMessage(payload);
		for (WebSocketHandler listener : WebSocketManager.listeners) {
			try {
				listener.onTextMessage(payload);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
