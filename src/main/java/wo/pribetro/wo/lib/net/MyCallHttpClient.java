/*
 * Enum singleton holding one DefaultHttpClient over a pooling connection manager, so every caller
 * shares its connections across threads.
 */
package wo.pribetro.wo.lib.net;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

/**
 * 共用的HttpClient
 */
public enum MyCallHttpClient {
	INSTANCE;

	private final DefaultHttpClient httpClient = new DefaultHttpClient(new PoolingClientConnectionManager());

	public HttpClient getHttpClient() {
		return httpClient;
	}
}
