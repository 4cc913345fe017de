/*
 * Stops the push-message thread held in MainService.msgThread and clears the field, so a later
 * LoginSuccessListener event can start a new one. The event data is ignored.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;

/**
 * 退出登录后停止接收推送消息
 */
class LoginOutListener implements ActionCallback {
	final MainService service;

	LoginOutListener(MainService service) {
		this.service = service;
	}

	@Override
	public void onEvent(Object data) {
		if (service.msgThread != null) {
			service.msgThread.shutdown();
			service.msgThread = null;
		}
	}
}
