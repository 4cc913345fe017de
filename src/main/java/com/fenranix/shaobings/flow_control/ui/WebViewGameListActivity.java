/*
 * Shows a titled screen whose WebView page can start the PK, football and snatch-and-win screens
 * through a script bridge. onCreate configures the view with WebViewConfigurator, clears its
 * cache, history and form data, and registers this activity as the bridge object. onDestroy stops
 * and destroys the view before the activity itself is destroyed.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.web.WebViewConfigurator;

/**
 * 基于WebView游戏列表
 */
public class WebViewGameListActivity extends TitleActivity {
	
	Context context;
	ProgressBar progressBar;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView runs before super.onCreate, so TitleActivity finds this layout when it
		// sets itself up.
		setContentView(R.layout.a_base_webview);
		super.onCreate(savedInstanceState);
		
		context = this;
		
		webView = (WebView) findViewById(R.id.webview_duobao_webview);
		progressBar = (ProgressBar) findViewById(R.id.webview_duobao_progressbar);
		
		WebViewConfigurator.setup(webView, progressBar);
		
		webView.clearCache(true);
		webView.clearFormData();
		webView.clearHistory();
		webView.clearSslPreferences();
		webView.clearMatches();
		
		if (Build.VERSION.SDK_INT >= 11) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		String url= "";
		if(!StringUtils.isEmpty(url)) {
			webView.loadUrl(url);
		} else {
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
		}
		
		webView.addJavascriptInterface(this, "");
	}
	
	@JavascriptInterface
	public void pkGame() {
		// Each bridge method starts its screen through the context field, which onCreate sets
		// before the bridge is registered.
		BaseActivity.launch(context, FlowCornGamePkMenuActivity.class);
	}
	
	@JavascriptInterface
	public void footballGame() {
		BaseActivity.launch(context, FlowCornGameFootBallMainActivity.class);
	}
	
	@JavascriptInterface
	public void duobaoGame() {
		BaseActivity.launch(context, WebViewDuoBaoActivity.class);
	}
	
	@Override
	public String getTitleText() {
		return "";
	}

	@Override
	public String getActionText() {
		return "";
	}

	public void initView() {
		
	}

	public void initListener() {
		
	}
	
	/**
	 * The view is stopped and emptied before destroy, and any error is shown as a long toast so
	 * onDestroy still reaches super.
	 */
	private void destroyWebView(){
		try {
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
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	protected void onDestroy() {
		destroyWebView();
		super.onDestroy();
	}
}
