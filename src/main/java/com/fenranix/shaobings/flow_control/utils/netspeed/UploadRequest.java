/*
 * Times an upload run made of several threads and reports the start and end times once every
 * thread has counted itself finished. startThreads launches threadCount UploadWorker threads, each
 * given this request. upload builds a multipart POST with a JSON "params" part and the file. It
 * stamps the shared start time just before sending, then counts its thread as finished. When the
 * remaining count reaches zero, the end time is taken and both times go to the callback in a
 * Bundle inside a message whose what is 3.
 */
package com.fenranix.shaobings.flow_control.utils.netspeed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.utils.HttpClientFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONObject;

public class UploadRequest {
	private int threadCount;
	/**
	 * Counts down from threadCount as uploads finish. The completion message is sent only when it
	 * reaches zero, so with 3 threads it is sent after the third call.
	 */
	private int remainingThreads;
	private boolean running = true;
	private long startTime = 0;
	private long endTime = 0;
	final Object lock = new Object();
	Handler.Callback callback;
	String url;
	File file;

	public UploadRequest(int threadCount, String url, File file, Handler.Callback callback) {
		this.threadCount = threadCount;
		this.remainingThreads = threadCount;
		this.callback = callback;
		this.url = url;
		this.file = file;
	}

	/**
	 * Synchronized so that threads finishing at the same time do not lose decrements. The callback
	 * runs on whichever thread finishes last, not on a Handler's thread.
	 */
	private synchronized void onThreadFinished() {
		remainingThreads--;
		if (remainingThreads == 0) {
			endTime = System.currentTimeMillis();

			Bundle bundle = new Bundle();
			bundle.putLong("startUploadTime", startTime);
			bundle.putLong("endUploadTime", endTime);
			Message msg = new Message();
			msg.what = 3;
			msg.obj = bundle;
			callback.handleMessage(msg);

		}
	}

	public void startThreads() {
		for (int i = 0; i < threadCount; i++) {
			new Thread(new UploadWorker(this)).start();
		}
	}

	public void upload(String url, File file) {
		try {
			JSONObject json = new JSONObject();
			json.put("op", "upNetSpeedObj");
			json.put("dtype", 1);
			json.put("dver", "a");
			HttpContext context = new BasicHttpContext();
			CookieStore store = new BasicCookieStore();
			context.setAttribute(ClientContext.COOKIE_STORE, store);

			MultipartEntity entity = new MultipartEntity();
			StringBody body = new StringBody(json.toString());

			entity.addPart("params", body);
			FileBody binary = new FileBody(file);
			entity.addPart("file", binary);

			URL fileurl = new URL(url);

			HttpClient client = HttpClientFactory.create(App.getInstance());
			HttpParams httpRequestParams = client.getParams();
			int CONNECTION_TIMEOUT = 60000;
			int SOCKET_TIMEOUT = 60000;
			httpRequestParams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
					CONNECTION_TIMEOUT);
			httpRequestParams.setParameter(CoreConnectionPNames.SO_TIMEOUT,
					SOCKET_TIMEOUT);

			HttpPost request = new HttpPost(fileurl.toURI());
			request.setEntity(entity);
			try {
				// Only the first thread to get here sets startTime, so the measured span starts at
				// the earliest request and ends after the last upload.
				synchronized (lock) {
					if (startTime == 0) {
						startTime = System.currentTimeMillis();
					}
				}
				HttpResponse response = client.execute(request, context);
				int status = response.getStatusLine().getStatusCode();
				// Runs whatever the status code is, and the IOException branch below also runs it,
				// so a failed transfer still counts toward completion.
				onThreadFinished();
			} catch (IOException e) {
				e.printStackTrace();
				onThreadFinished();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void stopThreads() {
		running = false;
	}
}
