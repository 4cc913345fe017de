/*
 * Prepares a WebView for in-app browsing, with JavaScript and DOM storage on, and optionally ties
 * a progress bar to page loading.
 */
package com.fenranix.shaobings.flow_control.utils.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class WebViewConfigurator {

	// 开启 JavaScript，页面在本 WebView 内打开；有进度条时显示加载进度
	public static void setup(WebView webView, final ProgressBar progressBar) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// A plain WebViewClient makes link navigation load inside this WebView instead of going to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		if (progressBar != null) {
			webView.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					progressBar.setProgress(newProgress);
					// The bar hides at 100 and shows again when the next load reports progress
					// below 100.
					progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
				}
			});
		}
	}
}
