/*
 * Base for blocking GET requests run on a worker thread: run builds the request from url and
 * reqParams, executes it with a fresh client, hands the response or null to the subclass's
 * handleResponse, then shuts the client down. Subclasses report outcomes through deliver, which
 * here only logs.
 */
package com.example.flowsdk.request;

import com.example.flowsdk.common.LogUtil;

import java.io.IOException;
import java.util.Iterator;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * GET 请求：run() 发出 createRequest()，把响应交给 handleResponse，结果由 deliver 交出
 */
public abstract class GetRequest implements Runnable {

    protected final String url;
    protected final JSONObject reqParams;
    /** 超时（秒） */
    protected final int timeout;
    /** 是否读取响应正文 */
    protected final boolean encrypted;
    protected final String charset;

    public GetRequest(String url, JSONObject reqParams, int timeout, boolean encrypted, int queueLimit,
                      JSONObject extraParams, String charset, int priority, long delay) {
        this.url = url;
        this.reqParams = reqParams;
        this.timeout = timeout;
        this.encrypted = encrypted;
        this.charset = charset;
    }

    public HttpRequestBase createRequest() {
        try {
            // Each reqParams key becomes a query parameter via optString; for {"page":2} the URI
            // gains "?page=2", or "&page=2" if the url already has a query.
            URIBuilder uri = new URIBuilder(url);
            if (reqParams != null) {
                for (Iterator<String> keys = reqParams.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    uri.addParameter(key, reqParams.optString(key));
                }
            }
            return new HttpGet(uri.build());
        } catch (Exception e) {
            // Any build failure, such as a malformed url, is rethrown unchecked with the url as
            // its message; run does not catch it.
            throw new IllegalArgumentException(url, e);
        }
    }

    /** response 为 null 表示请求失败 */
    public abstract void handleResponse(HttpResponse response);

    @Override
    public void run() {
        DefaultHttpClient client = new DefaultHttpClient();
        // timeout is in seconds, so 15 becomes 15000 ms for both the connect and the socket read
        // timeout.
        HttpConnectionParams.setConnectionTimeout(client.getParams(), timeout * 1000);
        HttpConnectionParams.setSoTimeout(client.getParams(), timeout * 1000);
        try {
            handleResponse(client.execute(createRequest()));
        } catch (IOException e) {
            LogUtil.logClass(getClass(), e.toString());
            // Only IOException is turned into a null response; other exceptions leave run.
            handleResponse(null);
        } finally {
            // Shutdown runs after handleResponse returns, so the response body must be read inside
            // handleResponse.
            client.getConnectionManager().shutdown();
        }
    }

    /** 交出结果：state 1 成功，9 失败 */
    protected void deliver(int state, JSONObject result) {
        LogUtil.logClass(getClass(), state + " " + result);
    }

    protected void applyHeaders(JSONObject jo, Header[] headers) throws JSONException {
        JSONObject map = new JSONObject();
        for (Header header : headers) {
            // JSONObject.put overwrites, so for a repeated header name only the last value is
            // kept.
            map.put(header.getName(), header.getValue());
        }
        jo.put("headers", map);
    }
}
