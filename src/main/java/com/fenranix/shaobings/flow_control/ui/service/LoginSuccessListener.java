/*
 * Starts a MessagePushService on MainService.msgThread only when the field is null. Repeated
 * success events therefore never start a second thread, until LoginOutListener clears the field.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import com.fenranix.shaobings.flow_control.ui.msg.MessagePushService;
import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;

/**
 * 登录成功后开始接收推送消息
 */
class LoginSuccessListener implements ActionCallback {
	final MainService service;

	LoginSuccessListener(MainService service) {
		this.service = service;
	}

	@Override
	public void onEvent(Object data) {
		if (service.msgThread == null) {
			service.msgThread = new MessagePushService(service);
			service.msgThread.start();
		}
	}
}
