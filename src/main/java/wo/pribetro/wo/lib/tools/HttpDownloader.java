/*
 * Fetches a URL with an Apache HttpClient and either keeps the response body as text on the
 * request config or streams it into a file, reporting progress, completion and errors through the
 * config's listener. getInstance hands out one lazily created downloader that holds a retry
 * handler. download builds a fresh client per call through createClient, attaches that handler and
 * a charset, runs a GET, and records an outcome code on the config with addStatus. Once the GET
 * has been attempted, the finally block aborts the request and shuts the client down unless the
 * config supports resume.
 */
package wo.pribetro.wo.lib.tools;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * 下载文件
 * 
 */
public class HttpDownloader {

	/**
	 * Built once in the constructor and attached to every client this downloader creates, so retry
	 * decisions are shared across downloads.
	 */
	private HttpRequestRetryHandler retryHandler;
	
	private static HttpDownloader downloadInstance = null;
	
	/**
	 * 实例化
	 * @return
	 */
	public static HttpDownloader getInstance(){
		// Created on the first call and reused by all later calls.
		if (downloadInstance == null) {
			downloadInstance = new HttpDownloader();
		}

		return downloadInstance;
	}
	
	/**
	 * 关闭HttpClient
	 */
	private void closeClient(HttpClient httpClient) {
		if (httpClient != null) {
			// Shutting down the connection manager closes its pooled connections, so the client
			// cannot run further requests.
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * 终止请求
	 * @param request
	 */
	private void abortRequest(HttpRequestBase request) {
		if (request != null) {
			// Aborting releases the connection the request still holds, even when the response
			// body was not fully read.
			request.abort();
		}
	}
	
	/**
	 * 构造函数
	 */
	private HttpDownloader() {
		retryHandler = new HttpRetryHandler(this);
	}
	
	private DefaultHttpClient createClient() {
		HttpParams hp = new BasicHttpParams();

		HttpHost hh = ProxyUtils.getDefaultProxy();
		// Only when a default proxy exists is it set as the route; otherwise requests connect
		// directly.
		if (hh != null) {
			hp.setParameter(ConnRoutePNames.DEFAULT_PROXY, hh);
		}

		hp.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
		hp.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
		hp.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 40000);
		HttpProtocolParams.setUseExpectContinue(hp, true);

		// These helpers write the same keys as the setIntParameter calls above, so the effective
		// timeouts are 20000 ms for both connecting and socket reads, replacing the 40000 read
		// timeout.
		HttpConnectionParams.setConnectionTimeout(hp, 20000);
		HttpConnectionParams.setSoTimeout(hp, 20000);

		SchemeRegistry slr = new SchemeRegistry();
		slr.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

		final SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
		sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		slr.register(new Scheme("https", sf, 443));

		// The pooled manager and the client share the same params object, so the timeouts and
		// proxy apply to every connection.
		ThreadSafeClientConnManager mgr = new ThreadSafeClientConnManager(hp, slr);

		return new DefaultHttpClient(mgr, hp);
	}

	/**
	 * 下载方法
	 * @param context
	 * @param config
	 * @param isOutputStream
	 */
	public void download(Context context, RequestConfig config,
			boolean isOutputStream){

		DownloadListener listener = config.getListener();

		String url = config.getUrl();

		// Returns before any client is built and without recording a status on the config.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			listener.onError(url, new Exception("网络异常"), "网络异常,请检查网络。");
			return;
		}

		DefaultHttpClient httpClient = createClient();
		
		if(null == httpClient){
			config.addStatus(2);
			return;
		}
		
		HttpResponse response = null;
		
		//设置重试请求
		httpClient.setHttpRequestRetryHandler(retryHandler);

		// Falls back to utf-8 when the config gives no charset.
		httpClient.getParams().setParameter("http.protocol.content-charset",
				config.getCharset() == null ? "utf-8" : config.getCharset());

		HttpGet request = null;
		
		try {
			request = new HttpGet(url);
		} catch (Exception e) {
			config.addStatus(2);
			FileCacheUtils.logError("HttpNetWork", e);
			listener.onError(url, e, Log.getStackTraceString(e));
			return;
		}

		try {
			response = httpClient.execute(request);
			
			int statusCode = response.getStatusLine().getStatusCode();
			
			if (statusCode == HttpStatus.SC_OK) {

				HttpEntity httpEntity = response.getEntity();

				// Text mode stores the body through setFileName and adds its character count to
				// progress, e.g. a body "abc" adds 3.
				if (!isOutputStream) {
					config.addStatus(0);
					String data = EntityUtils.toString(httpEntity,
							config.getCharset());
					config.setFileName(data);
					config.addProgress(data.length());
				} else {
					File file = config.getDir();

					if(null != file){
						// A directory at the target path is removed recursively so a plain file
						// can be created in its place.
						if(file.exists() && file.isDirectory()){
							StorageUtils.deleteRecursive(file);
						}
						
						if(!file.exists()){
							file.createNewFile();
						}
						
						byte[] buf = new byte[256 * 1024];

						int ch = -1;
						// getContentLength returns -1 when the server sends no length; that value
						// is passed unchanged to the listener and to addProgress.
						long totalBytes = httpEntity.getContentLength();

						FileOutputStream fos = new FileOutputStream(file, false);

						InputStream content = httpEntity.getContent();

						ch = content.read(buf);

						long count = ch;

						// Each pass reports the total read so far, including the current chunk,
						// before writing it: a 600 KB body read in 256 KB chunks reports 256 KB,
						// 512 KB, then 600 KB.
						while (ch > 0) {
							
							int progress = 0;
							
							if(listener != null){
								progress = (int) (100 * count / totalBytes);
								
								listener.onProgress(url, totalBytes, count);
							}
							
							fos.write(buf, 0, ch);
							ch = content.read(buf);
							
							count += ch;
						}
						
						fos.flush();
						fos.close();

						// The listener hears completion before the config records progress and
						// status 0.
						listener.onComplete(url, file);
						
						config.addProgress(totalBytes);
						config.addStatus(0);
					} else {
						config.addStatus(4);
					}
				}
			} else {
				Logger.log("resp url<" + url + "> http status:<" + statusCode +
						"> data<" + config.getCacheKey() + ">");
				
				config.addStatus(2);
				
				// On a non-200 status the error body is still read and stored on the config.
				config.setFileName(EntityUtils.toString(response.getEntity(),
						config.getCharset()));
				
				listener.onError(url, new Exception("网络异常"), "网络异常:" + statusCode);
			}
			
		} catch (ClientProtocolException e) {
			// ClientProtocolException and FileNotFoundException are IOException subtypes, so their
			// handlers must stay ahead of the IOException handler to record status 1 or 4 instead
			// of 3.
			config.addStatus(1);
			FileCacheUtils.logError("HttpNetWork", e);
			listener.onError(url, e, Log.getStackTraceString(e));
		} catch (FileNotFoundException e) {
			config.addStatus(4);
			FileCacheUtils.logError("HttpNetWork", e);
			listener.onError(url, e, Log.getStackTraceString(e));
		} catch (IOException e) {
			config.addStatus(3);
			FileCacheUtils.logError("HttpNetWork", e);
			listener.onError(url, e, Log.getStackTraceString(e));
		} catch (Exception e) {
			config.addStatus(2);
			FileCacheUtils.logError("HttpNetWork", e);
			listener.onError(url, e, Log.getStackTraceString(e));
		} finally{
			//请求终止
			abortRequest(request);
			
			// With resume support the connection manager is left open.
			if (!config.isSupportResume()) {
				closeClient(httpClient);
			}
		}
	}
	
	
}
