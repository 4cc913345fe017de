package com.fenranix.shaobings.flow_control.utils;

import de.tavendo.autobahn.j;

class WebSocketEventForwarder extends j {

	@Override
	public void a() {
		DebugLog.log("&&&&&&WebSocketUtil:onOpen");
		super.a();
		for (j listener : WebSocketManager.listeners) {
			try {
				listener.a();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void a(int code, String reason) {
		DebugLog.log("&&&&&&WebSocketUtil:onClose:" + reason);
		super.a(code, reason);
		for (j listener : WebSocketManager.listeners) {
			try {
				listener.a(code, reason);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void a(String payload) {
		DebugLog.log("&&&&&&WebSocketUtil:onTextMessage:" + payload);
		super.a(payload);
		for (j listener : WebSocketManager.listeners) {
			try {
				listener.a(payload);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
