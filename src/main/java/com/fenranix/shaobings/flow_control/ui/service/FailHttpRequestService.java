/*
 * Service that spawns a thread on each start, reads the rows from FailHttpDao and closes the DAO.
 * It passes each stored request with its op field to DbProxyApi.sendWithRetry, then stops itself.
 */
package com.fenranix.shaobings.flow_control.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.ui.store.FailHttpDao;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 重发失败的请求：FailHttpDao 中保存的请求逐个再发一次，成功的由 DbProxyApi 删除，失败的留待下次
 */
public class FailHttpRequestService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread() {
			@Override
			public void run() {
				FailHttpDao dao = new FailHttpDao(FailHttpRequestService.this);
				JSONArray rows = dao.getLastItem();
				// Closed before any network call, so the database is not held open while requests
				// run.
				dao.close();
				for (int i = 0; i < rows.length(); i++) {
					// A row that cannot be parsed is logged and skipped, and the remaining rows
					// still run.
					try {
						String requestData = rows.getJSONObject(i).getString("_JSON_VALUE");
						String op = new JSONObject(requestData).getString("op");
						DbProxyApi.sendWithRetry(FailHttpRequestService.this, op, 0, 0, requestData);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				stopSelf();
			}
		}.start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
