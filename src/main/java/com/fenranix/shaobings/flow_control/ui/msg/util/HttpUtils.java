/*
 * HTTP and image-cache helpers. postForm sends a UTF-8 form POST through one shared client and
 * returns the body of a 200 reply. postForJson parses that body as a JSON array. loadCachedImage
 * serves image bytes from a folder on external storage; on a miss it downloads them with
 * downloadBytes and saves them. fetchBitmapAsync runs that lookup on a DownloadThread. Failures,
 * checked or not, leave these methods unwrapped through sneakyThrow.
 */
package com.fenranix.shaobings.flow_control.ui.msg.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class HttpUtils {

	private static DefaultHttpClient httpClient = null;
	static {
		httpClient = new DefaultHttpClient();
		// Connect and read timeouts of 5000 ms each; they apply only to this shared client.
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);
	}

	public static JSONArray postForJson(String url,
			List<NameValuePair> parameters) throws JSONException {
		return new JSONArray(postForm(url, parameters));
	}

	public static String postForm(String url, List<NameValuePair> parameters) {
		try {
			URL requestUrl = new URL(url);
			System.out.println(requestUrl.toString());
			HttpPost post = new HttpPost(requestUrl.toURI());
			// With null parameters the POST is sent with no body.
			if (parameters != null) {
				post.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			}
			HttpResponse response = httpClient.execute(post);
			if (response.getStatusLine().getStatusCode() == 200) {
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
			// Any status other than 200 reaches the caller as an exception.
			throw new Exception("HTTP请求异常");
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	
	public static void fetchBitmapAsync(String address, BitmapHandler handler) {
		new DownloadThread(address, handler).start();
	}

	public static byte[] loadCachedImage(String url) throws IOException {
		byte[] data = null;
		String fileName = FileNames.forUrl(url);
		File cacheFolder = new File(Environment.getExternalStorageDirectory().getPath() + "/com.example.msg");
		if (!cacheFolder.exists()) {
			cacheFolder.mkdir();
		}
		File file = new File(Environment.getExternalStorageDirectory().getPath() + "/com.example.msg/" + fileName);
		// On a cache hit the file is read into an array of its full length; on a miss the
		// downloaded bytes are written so the next call reads the file.
		if (file.exists()) {
			data = new byte[(int) file.length()];
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				fis.read(data);
			} finally {
				if (fis != null) {
					fis.close();
				}
			}
		}
		else {
			data = downloadBytes(new URL(url));
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				fos.write(data);
				fos.flush();
			} finally {
				if (fos != null) {
					fos.close();
				}
			}
		}
		return data;
	}

	public static byte[] downloadBytes(URL url) {
		try {
			System.out.println(url.toString());
			// A new client is made per call, so the shared client's timeouts do not apply here.
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url.toURI()));
			if (response.getStatusLine().getStatusCode() == 200) {
				return EntityUtils.toByteArray(response.getEntity());
			}
			throw new Exception("HTTP请求异常");
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// 原样抛出异常（包括受检异常），不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Returning RuntimeException lets callers write throw sneakyThrow(e). T is inferred as
		// unchecked there, so the cast lets a checked exception through without a throws clause.
		throw (T) thrown;
	}

}
