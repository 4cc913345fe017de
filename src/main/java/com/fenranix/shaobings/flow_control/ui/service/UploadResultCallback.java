/*
 * Receives what AsyncUtil passes back after an UploadTask and casts it to Result<String>; in
 * onHandle, an object that is not a Result throws ClassCastException.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class UploadResultCallback extends Callback {
	final ChaoLiangInfoUploadService service;

	UploadResultCallback(ChaoLiangInfoUploadService service) {
		this.service = service;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onHandle(Object result) {
		this.handleResult((Result<String>) result);
	}

	public void handleResult(Result<String> result) {
		result.getError();
	}
}
