/*
 * Both public methods build a request entity and share execute(). execute() posts the entity with
 * a new client from HttpClientFactory and returns the body as a string.
 */
package com.fenranix.shaobings.flow_control.utils;

import com.fenranix.shaobings.flow_control.App;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.util.EntityUtils;

/**
 * 向服务器 POST 表单或文件，返回响应正文；HTTP 状态不是 200 时抛出 IOException。
 */
public class HttpUtil {

	public static String post(String url, List<NameValuePair> params) throws IOException {
		// Fields are form-encoded as UTF-8. For example, a value "a b" is sent as a+b.
		return execute(url, new UrlEncodedFormEntity(params, "UTF-8"));
	}

	// 上传文件：表单字段 params 为请求 JSON，file 为文件
	public static String postFile(String url, File file, String paramsJson) throws IOException {
		// Builds a multipart body with two parts: a UTF-8 text part named params and a binary part
		// named file.
		MultipartEntity entity = new MultipartEntity();
		entity.addPart("params", new StringBody(paramsJson, Charset.forName("UTF-8")));
		entity.addPart("file", new FileBody(file));
		return execute(url, entity);
	}

	private static String execute(String url, HttpEntity entity) throws IOException {
		HttpPost post = new HttpPost(url);
		post.setEntity(entity);
		HttpResponse response = HttpClientFactory.create(App.getInstance()).execute(post);
		// Only exactly 200 counts as success, so 201 or 304 also throw. The error body is not
		// read.
		if (response.getStatusLine().getStatusCode() != 200) {
			throw new IOException("HTTP " + response.getStatusLine().getStatusCode());
		}
		// UTF-8 is used only when the response declares no charset; a declared charset wins.
		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}
}
