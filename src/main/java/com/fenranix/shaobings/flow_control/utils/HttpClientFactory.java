/*
 * Builds an Apache HttpClient whose connect and socket timeouts are 15 seconds, with plain http on
 * port 80 and https on 443 through ClientCertSocketFactory, and a thread-safe connection manager
 * so one client can serve several threads.
 */
package com.fenranix.shaobings.flow_control.utils;

import android.content.Context;

import java.security.KeyStore;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 创建 HttpClient：https 走 ClientCertSocketFactory（assets 里的客户端证书和信任库）。
 */
public class HttpClientFactory {

	public static HttpClient create(Context context) {
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with nulls initializes an empty key store, which must happen before it is
			// handed on.
			trustStore.load(null, null);
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 15000);
			HttpConnectionParams.setSoTimeout(params, 15000);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", new ClientCertSocketFactory(trustStore, context), 443));
			ClientConnectionManager manager = new ThreadSafeClientConnManager(params, registry);
			return new DefaultHttpClient(manager, params);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
