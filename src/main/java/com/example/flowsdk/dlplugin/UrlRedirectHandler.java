/*
 * Implements Apache HttpClient's RedirectHandler so that a download follows 301 and 302 responses.
 * It keeps the latest target URL, which starts as the constructor's URL, and the content type of
 * the final response. The client calls isRedirectRequested first. Only when that returns true does
 * it call getLocationURI, which parses the Location header and updates redirectUrl.
 */
package com.example.flowsdk.dlplugin;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.RedirectHandler;
import org.apache.http.protocol.HttpContext;

import com.example.flowsdk.dlplugin.util.log.LogUtil;

/**
 * 自定义重定向处理器
 */
class UrlRedirectHandler implements RedirectHandler {
 
    private String redirectUrl = null;
    // 重定向的次数
    private int redirectCount = 0;
    private String contentType = null;
 
    public UrlRedirectHandler(String url) {
        this.redirectUrl = url;
    }
 
    public String getRedirectUrl() {
        return redirectUrl;
    }
 
    public String getContentType() {
        return contentType;
    }
 
    public URI getLocationURI(HttpResponse response, HttpContext context) {
        URI uri = null;
        Header locationHeader = response.getFirstHeader("location");
        if (locationHeader != null) {
            String location = locationHeader.getValue();
            try {
                uri = new URI(location);
                // Only a Location value that parses as a URI replaces redirectUrl. A malformed
                // value keeps the previous URL and returns null.
                redirectUrl = uri.toString();
            } catch (URISyntaxException e) {
            }
        }
        return uri;
    }
 
    public boolean isRedirectRequested(HttpResponse response,
            HttpContext context) {
        int statusCode = response.getStatusLine().getStatusCode();
	boolean flag = false;
        if(statusCode != HttpStatus.SC_MOVED_TEMPORARILY && statusCode != HttpStatus.SC_MOVED_PERMANENTLY){
            try {
                    // If the header is absent, getFirstHeader returns null. The resulting
                    // NullPointerException is caught, and contentType stays null.
                    contentType = response.getFirstHeader("Content-Type").getValue();
            } catch (Exception ex) {ex.printStackTrace();contentType = null;}
            LogUtil.log("MobiDownloadManager","contentType--->"+contentType);
        }else{
            // 判断请求阶段的重定向次数
            if (redirectCount > 5) {
                    throw new DownloadAbortException();
            }
            redirectCount++;
            flag = true;
        }
        return flag;
    }
}
