/*
 * Measures download speed by fetching one URL over several concurrent HTTP GETs and reporting
 * timing to a Handler.Callback. download reads the body in 1 KB chunks and throws it away, sending
 * a what=0 progress message with the start time and current time about every two seconds. Each
 * download call ends in onThreadFinished, which sends a single what=1 message once its counter
 * reaches zero. stopThreads clears the shared running flag so the read loops can exit early.
 */
package com.fenranix.shaobings.flow_control.utils.netspeed;

import org.apache.http.impl.client.DefaultHttpClient;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class DownloadSpeedTester {
	private int threadCount;
	/**
	 * Counts down once per finished download and reaches zero after threadCount calls, which
	 * triggers the final report.
	 */
	private int remainingThreads;
	private boolean running = true;
	private long startTime = 0;
	private long endTime = 0;
	Handler.Callback callback;
	String url;

	public DownloadSpeedTester(int threadCount, String url, Handler.Callback callback) {
		this.threadCount = threadCount;
		this.remainingThreads = threadCount;
		this.callback = callback;
		this.url = url;
	}

	final void download(String url) {
		InputStream is = null;
		DefaultHttpClient client = new DefaultHttpClient();
		HttpContext context = new BasicHttpContext();
		CookieStore store = new BasicCookieStore();
		context.setAttribute(ClientContext.COOKIE_STORE, store);
		HttpParams httpRequestParams = new BasicHttpParams();
		HttpGet request = new HttpGet(url);
		request.setParams(httpRequestParams);

		try {
			HttpResponse response = client.execute(request, context);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity he = response.getEntity();
				is = he.getContent();
				byte[] buffer = new byte[1024];
				// Only the first download to get a 200 response sets startTime, so every report
				// measures from the earliest start.
				if (startTime == 0) {
					startTime = System.currentTimeMillis();
				}
				long tempTime = System.currentTimeMillis();
				while (running) {
					int readStatus = is.read(buffer);
					if (readStatus == -1) {
						break;
					}
					// For example, with tempTime at 0 ms, a read that finishes at 2001 ms sends a
					// progress message and resets tempTime.
					if (System.currentTimeMillis() - tempTime > 2000) {
						Bundle bundle = new Bundle();
						bundle.putLong("startDownTime", startTime);
						bundle.putLong("endDownTime", System.currentTimeMillis());
						Message msg = new Message();
						msg.what = 0;
						msg.obj = bundle;
						callback.handleMessage(msg);

						tempTime = System.currentTimeMillis();
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs even after a non-200 status or an IOException, so the final message still fires
			// when downloads fail.
			onThreadFinished();
			try {
				if (is != null) {
					is.close();
				}
				client.close();
			} catch (IOException e) {
				throw new RuntimeException("IOException occurred. ", e);
			}
		}
	}

	private synchronized void onThreadFinished() {
		remainingThreads--;
		if (remainingThreads == 0) {
			endTime = System.currentTimeMillis();

			Bundle bundle = new Bundle();
			bundle.putLong("startDownTime", startTime);
			bundle.putLong("endDownTime", endTime);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = bundle;
			callback.handleMessage(msg);

		}
	}

	public void startThreads() {
		for (int i = 0; i < threadCount; i++) {
			// Starts threadCount threads, each given this tester.
			new Thread(new DownloadWorker(this)).start();
		}
	}

	public void stopThreads() {
		running = false;
	}

}
