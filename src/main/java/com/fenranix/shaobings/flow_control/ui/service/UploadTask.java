/*
 * Callable that ChaoLiangInfoUploadService passes to AsyncUtil.goAsync: call() hands the stored
 * tflux, uflux and overFlux to DbProxyApi.fluxState and returns its Result unchanged.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import android.content.Context;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.concurrent.Callable;

class UploadTask implements Callable<Result<String>> {
	// 流量
	private final int tflux;
	private final Context context;
	private final int uflux;
	final ChaoLiangInfoUploadService service;
	/**
	 * On the shown path this is uflux minus tflux and is always above zero.
	 */
	private final int overFlux;

	UploadTask(ChaoLiangInfoUploadService service, Context context, int tflux,
			int uflux, int overFlux) {
		this.service = service;
		this.context = context;
		this.tflux = tflux;
		this.uflux = uflux;
		this.overFlux = overFlux;
	}

	public Result<String> fetchUploadResult() {
		Result<String> result = DbProxyApi.fluxState(context, tflux, uflux,
				overFlux);
		return result;
	}

	@Override
	public Result<String> call() throws Exception {
		return this.fetchUploadResult();
	}
}
