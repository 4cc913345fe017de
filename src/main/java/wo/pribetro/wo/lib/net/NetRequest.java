/*
 * Runs blocking HTTP requests for NetParams and reports each outcome as a two-element String
 * array. Index 0 holds a numeric status code as text, and index 1 holds the response body or a
 * user-facing message. doGet appends the parameters to the URL as a query string and sends it
 * through performRequest, which uses HttpURLConnection and wraps the reply in an Apache
 * HttpResponse. doPost form-encodes the parameters and sends them through the shared client held
 * by MyCallHttpClient.INSTANCE. Both read their error messages from string resources through the
 * static context, so setContext must run before any request can fail; post checks the URL before
 * handing over to doPost.
 */
package wo.pribetro.wo.lib.net;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import wo.pribetro.wo.lib.tools.Logger;
import wo.pribetro.wo.lib.tools.ResourceUtil;

public class NetRequest {

	public static final int NET_REQUEST_CODE_200 = 200;
	public static final int NET_REQUEST_CODE_301 = 301;
	public static final int NET_REQUEST_CODE_302 = 302;
	public static final int NET_REQUEST_CODE_303 = 303;
	public static final int NET_REQUEST_CODE_304 = 304;
	public static final int NET_REQUEST_CODE_305 = 305;
	public static final int NET_REQUEST_CODE_306 = 306;
	public static final int NET_REQUEST_CODE_307 = 307;
	public static final int NET_REQUEST_CODE_308 = 308;
	public static final int NET_REQUEST_CODE_309 = 309;

	public static final int NET_REQUEST_CODE_310 = 310;
	public static final int NET_REQUEST_CODE_311 = 311;
	public static final int NET_REQUEST_CODE_312 = 312;
	public static final int NET_REQUEST_CODE_313 = 313;
	public static final int NET_REQUEST_CODE_314 = 314;
	public static final int NET_REQUEST_CODE_315 = 315;
	public static final int NET_REQUEST_CODE_316 = 316;
	public static final int NET_REQUEST_CODE_317 = 317;
	public static final int NET_REQUEST_CODE_318 = 318;
	public static final int NET_REQUEST_CODE_319 = 319;

	public static final int NET_REQUEST_CODE_320 = 320;
	public static final int NET_REQUEST_CODE_321 = 321;
	public static final int NET_REQUEST_CODE_322 = 322;
	public static final int NET_REQUEST_CODE_323 = 323;
	public static final int NET_REQUEST_CODE_324 = 324;
	public static final int NET_REQUEST_CODE_325 = 325;
	public static final int NET_REQUEST_CODE_326 = 326;
	public static final int NET_REQUEST_CODE_327 = 327;

	public static final int NET_REQUEST_CODE_450 = 450;
	public static final int NET_REQUEST_CODE_451 = 451;
	public static final int NET_REQUEST_CODE_452 = 452;
	public static final int NET_REQUEST_CODE_453 = 453;
	public static final int NET_REQUEST_CODE_454 = 454;

	public static final int NET_REQUEST_CODE_500 = 500;

	/**
	 * performRequest uses this as both the connect and the read timeout, in milliseconds (10 *
	 * 1000 = 10 seconds); doPost relies on whatever timeouts the shared client has.
	 */
	private static final int CONNECT_TIMEOUT = 10 * 1000;

	/**
	 * Shared by every call, and each non-success branch of doGet and doPost calls getResources on
	 * it, so it has to be set through setContext before those branches can run.
	 */
	private static Context mContext;

	/**
	 * Result codes in result[0] are "0" for HTTP 200 with the body in result[1], "3" for any other
	 * HTTP status, "2" for a timeout, "4" for a malformed URL and "1" for any other exception; in
	 * the failure cases result[1] holds a resource string or the bad URL.
	 */
	public static String[] doGet(NetParams netInfo) {

		String[] result = new String[2];
		String url = netInfo.getActionUrl();
		Map<String, Object> params = netInfo.getNetParam();
		// Only a non-empty map adds the '?'. A List value repeats the key once per element, and
		// each value is URL-encoded as UTF-8 while keys are appended as they are: {ids=[1, 2],
		// q="a b"} yields "?ids=1&ids=2&q=a+b", in the map's iteration order.
		if (params != null && params.size() > 0) {
			url += "?";
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (entry.getValue() instanceof List<?>) {
					List<?> list = (List<?>) entry.getValue();
					for (int i = 0; i < list.size(); i++) {
						try {
							url += entry.getKey()
									+ "="
									+ URLEncoder.encode(list.get(i).toString(),
											"UTF-8") + "&";
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				} else {
					try {
						url += entry.getKey()
								+ "="
								+ URLEncoder.encode(entry.getValue().toString(),
										"UTF-8") + "&";
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
			// Each pair ends with '&', so the last one is cut off; lastIndexOf finds that trailing
			// '&' because endsWith has just confirmed it is the final character.
			if (url.endsWith("&")) {
				url = url.substring(0, url.lastIndexOf("&"));
			}
		}
		try {
			HttpResponse response = performRequest(netInfo, url);
			// Only exactly 200 counts as success, so any other 2xx code or a redirect status falls
			// into the error branch.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result[0] = String.valueOf(0);
				result[1] = EntityUtils.toString(response.getEntity());
			} else {
				Resources res = mContext.getResources();
				String strMsg = res.getString(ResourceUtil.getResourceId(
						mContext, "string", "system_tips_network_errorcode"));
				int code = response.getStatusLine().getStatusCode();
				result[0] = String.valueOf(3);
				// The HTTP status is appended to the message, so a 404 gives the error-code text
				// followed by "(404)".
				result[1] = strMsg + "(" + code + ")";
			}
		} catch (SocketTimeoutException e) {
			Logger.log(e.toString());			
			Resources res = mContext.getResources();			
			// HttpURLConnection reports both connect and read timeouts as SocketTimeoutException,
			// and both map to code 2.
			result[0] = String.valueOf(2);
			result[1] = res.getString(ResourceUtil.getResourceId(mContext, "string", "system_tips_network_timeout"));;
		} catch (MalformedURLException e) {
			Logger.log(e.toString());
			// Code 4 comes only from this branch; result[1] carries the full URL that failed to
			// parse, including its query string.
			result[0] = String.valueOf(4);
			result[1] = "Bad URL " + url;
		} catch (org.apache.http.conn.ConnectTimeoutException e) {
			Logger.log(e.toString());
			Resources res = mContext.getResources();
			result[0] = String.valueOf(2);
			result[1] = res.getString(ResourceUtil.getResourceId(mContext, "string", "system_tips_network_timeout"));;
		} catch (Exception e) {
			Logger.log(e.toString());
			Resources res = mContext.getResources();
			// Any other failure becomes code 1, including the IOException that performRequest
			// throws for a response code of -1.
			result[0] = String.valueOf(1);
			result[1] = res.getString(ResourceUtil.getResourceId(mContext, "string", "system_tips_network_exception"));;
		}
		return result;
	}

	/**
	 * Sends the parameters as a UTF-8 application/x-www-form-urlencoded body. Result codes match
	 * doGet, except that code 4 is never produced and a non-200 reply gets no status number in its
	 * message.
	 */
	public static String[] doPost(NetParams netInfo) {

		String[] result = new String[2];
		String url = netInfo.getActionUrl();
		int id = netInfo.getActionId();
		Log.d("NetDebug", "doPost  actionId = " + id);
		Log.d("NetDebug", "doPost  actionUrl = " + url);
		HttpPost post = new HttpPost(url);
		Map<String, Object> params = netInfo.getNetParam();

		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// A List value becomes one pair per element, and an empty list still sends the key with an
		// empty value; other values are turned into text by string concatenation, so a null value
		// is sent as "null".
		if (params != null) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (entry.getValue() instanceof List<?>) {
					List<?> list = (List<?>) entry.getValue();
					if (list != null && list.size() > 0) {
						for (int i = 0; i < list.size(); i++) {
							nvps.add(new BasicNameValuePair(entry.getKey(), list.get(i) + ""));
						}
					} else {
						nvps.add(new BasicNameValuePair(entry.getKey(), ""));
					}
				} else {
					nvps.add(new BasicNameValuePair(entry.getKey(), entry.getValue() + ""));
				}
			}
		}
		
		// These headers are derived from the same parameter map, not from getHeaderParam as in
		// doGet; getHeaders decides whether a uid header is added.
		Map<String, String> mapHead = getHeaders(netInfo.getNetParam());		
		if(mapHead != null && mapHead.size() > 0) {
			for (Entry<String, String> entry : mapHead.entrySet()) {
				post.addHeader(entry.getKey().toString(), entry.getValue().toString());
			}
		}
		
		try {
			post.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			// The cast requires the shared client to be a DefaultHttpClient; a ClassCastException
			// here is caught by the generic branch as code 1.
			HttpResponse response = ((DefaultHttpClient) MyCallHttpClient.INSTANCE
					.getHttpClient()).execute(post);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result[0] = String.valueOf(0);
				result[1] = EntityUtils.toString(response.getEntity());
			} else {
				Resources res = mContext.getResources();
				result[0] = String.valueOf(3);
				result[1] = res.getString(ResourceUtil.getResourceId(
						mContext, "string", "system_tips_network_errorcode"));
			}
		} catch (org.apache.http.conn.ConnectTimeoutException e) {
			e.printStackTrace();
			Resources res = mContext.getResources();
			// Only the Apache connect timeout is singled out here, so a socket read timeout falls
			// through to the generic branch and yields code 1 rather than 2.
			result[0] = String.valueOf(2);
			result[1] = res.getString(ResourceUtil.getResourceId(mContext, "string", "system_tips_network_timeout"));;
		} 
		catch (Exception e) {
			e.printStackTrace();
			Resources res = mContext.getResources();	
			result[0] = String.valueOf(1);
			result[1] = res.getString(ResourceUtil.getResourceId(mContext, "string", "system_tips_network_exception"));;
		}
		return result;
	}

	/**
	 * Stores the context used for resource lookups in all later error branches; because the field
	 * is static, the most recent call applies to every caller.
	 */
	public static void setContext(Context context) {
		mContext = context;
	}

	/**
	 * Rejects a null request, or a null or empty action URL, with code "5" and an empty message
	 * before any network access; otherwise it returns doPost's result unchanged.
	 */
	@SuppressWarnings("deprecation")
	public static String[] post(NetParams netInfo) {
		String[] result = new String[2];
		if (netInfo == null || netInfo.getActionUrl() == null
				|| netInfo.getActionUrl().equals("")) {
			result[0] = String.valueOf(5);
			result[1] = "";
		} else {
			result = doPost(netInfo);
		}
		return result;
	}

	/**
	 * Performs the GET itself. Each header from getHeaderParam is added in turn, so that map must
	 * not be null. The connection's status code and message are then copied into a
	 * BasicHttpResponse labelled HTTP/1.1, which lets doGet handle it like an Apache response.
	 */
	@SuppressWarnings("deprecation")
	private static HttpResponse performRequest(NetParams netInfo, String url) throws IOException {

		Map<String, String> headers = netInfo.getHeaderParam();

		HttpURLConnection http = null;
		
		URL url3 = new URL(url);
		http = (HttpURLConnection) url3.openConnection();
		
		http.setConnectTimeout(CONNECT_TIMEOUT);
		http.setReadTimeout(CONNECT_TIMEOUT);
		http.setUseCaches(false);
		http.setDoInput(true);

		Iterator<String> ite = headers.keySet().iterator();

		String key = null;
		while (ite.hasNext()) {
			key = ite.next();
			http.addRequestProperty(key, headers.get(key));
		}		
		http.setRequestMethod("GET");
		ProtocolVersion protoVersion = new ProtocolVersion("HTTP", 1, 1);
		// getResponseCode sends the request and waits for the reply; -1 means no valid HTTP status
		// line came back, and that case is raised as an IOException.
		if (http.getResponseCode() == -1) {
			throw new IOException("Could not retrieve response code from HttpUrlConnection.");
		}
		StatusLine responseStatus = new BasicStatusLine(protoVersion, http.getResponseCode(), http.getResponseMessage());
		
		BasicHttpResponse response = new BasicHttpResponse(responseStatus);

		// The body stream stays open inside the entity until doGet reads it through
		// EntityUtils.toString.
		response.setEntity(entityFromConnection(http));
		
		return response;


	}

	/**
	 * Wraps the connection's body stream together with its length, encoding and type headers;
	 * getContentLength returns -1 when the length is unknown.
	 */
	@SuppressWarnings("deprecation")
	private static HttpEntity entityFromConnection(HttpURLConnection connection) {
		BasicHttpEntity entity = new BasicHttpEntity();
		InputStream inputStream;
		
		try {
			inputStream = connection.getInputStream();
		} catch (IOException ioe) {
			// error responses deliver their body through the error stream
			inputStream = connection.getErrorStream();
		}
		// getErrorStream returns null when the server sent no body, so the entity's content can be
		// null here.
		entity.setContent(inputStream);
		entity.setContentLength(connection.getContentLength());
		entity.setContentEncoding(connection.getContentEncoding());
		entity.setContentType(connection.getContentType());

		return entity;
	}

	/**
	 * Returns null for a null map. Otherwise it returns a new map, which stays empty unless both
	 * "phone" and "sessionid" keys are present; in that case it holds a "uid" header copied from
	 * the "uid" entry, which must be a String for the cast to succeed.
	 */
	public static Map<String, String> getHeaders(Map<String, Object> param) {
		if (param == null)
			return null;
		Map<String, String> headers = new HashMap<String, String>();
		if (param.containsKey("phone") && param.containsKey("sessionid")) {
			headers.put("uid", (String) param.get("uid"));
		}
		return headers;
	}
}
