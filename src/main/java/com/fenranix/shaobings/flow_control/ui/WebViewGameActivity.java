/*
 * Loads a URL from the intent extras into a WebView and tears that view down when the activity
 * ends. onCreate configures the view, clears its cache, form data, history, SSL choices and find
 * matches, and then loads the url extra. It also registers a CloseReciever for the
 * close-system-dialogs broadcast. onDestroy releases the WebView and then unregisters that
 * receiver.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ui.reciever.CloseReciever;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.web.WebViewConfigurator;

/**
 * 加载url的webview
 */
public class WebViewGameActivity extends Activity {

	private WebView webView;

	private CloseReciever closeReceiver;

	/**
	 * 注销WebView
	 */
	private void releaseWebView() {
		try {
			// try to release WebView
			webView.stopLoading();
			webView.clearAnimation();
			webView.clearCache(true);
			webView.clearDisappearingChildren();
			webView.clearView();
			webView.clearFormData();
			webView.clearHistory();
			webView.clearSslPreferences();
			webView.destroy();
		} catch (Exception e) {
			// A failure during release is shown as a toast instead of being thrown, so onDestroy
			// still goes on to unregister the receiver.
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.home_web);
		super.onCreate(savedInstanceState);
		webView = (WebView) findViewById(R.id.homeWebViewId);
		WebViewConfigurator.setup(webView, null);
		webView.clearCache(true); // 清空缓存
		webView.clearFormData();
		webView.clearHistory();
		webView.clearSslPreferences();
		webView.clearMatches();

		Bundle bundle = getIntent().getExtras();
		String url = bundle.getString("url");
		// An empty url is not loaded, and the user sees a short toast instead.
		if (!StringUtils.isEmpty(url)) {
			webView.loadUrl(url);
		} else {
			Toast.makeText(this, "url有错", Toast.LENGTH_SHORT).show();
		}
		closeReceiver = new CloseReciever();
		IntentFilter closeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		registerReceiver(closeReceiver, closeFilter);
	}
	
	@Override
	protected void onDestroy() {
		releaseWebView();
		// The receiver is unregistered only if onCreate created it. An exception from
		// unregisterReceiver is ignored so that super.onDestroy still runs.
		if(null != closeReceiver){
			try {
				unregisterReceiver(closeReceiver);
			} catch (Exception e) {
			}
		}
		super.onDestroy();
	}
}
