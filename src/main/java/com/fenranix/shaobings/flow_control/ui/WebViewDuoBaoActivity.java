/*
 * Hosts a web page for the snatch-and-win shop and exposes a script bridge so the page can read
 * the user's balance and login data, share content, open other screens and pay for orders.
 * onCreate configures and wipes the WebView, then loads a page whose URL carries the stored mobile
 * number and registers this activity as the bridge object. Payment runs in two steps: payOrder
 * checks the free balance through DbProxyApi, and only on success does orderActivity run the
 * vendor payment in the background. One loading dialog spans both steps and is closed by whichever
 * step ends the flow.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.App;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.ShareConfig;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.ShareUtils;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.file.FileUtils;
import com.fenranix.shaobings.flow_control.utils.web.WebViewConfigurator;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.io.File;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import pribetro.payment.lib.PribeTro;
import wo.pribetro.wo.lib.entity.PayToVendorExResponse;

public class WebViewDuoBaoActivity extends Activity {

	Context context;
	WebView webView;
	ProgressBar progressBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.a_webview_duobao);
		super.onCreate(savedInstanceState);
		context = this;
		
		webView = (WebView) findViewById(R.id.webview_duobao_webview);
		progressBar = (ProgressBar) findViewById(R.id.webview_duobao_progressbar);
		
		// Setup runs before the clear calls so the configured view starts from an empty cache,
		// history and form data.
		WebViewConfigurator.setup(webView, progressBar);
		webView.clearCache(true);
		webView.clearFormData();
		webView.clearHistory();
		webView.clearSslPreferences();
		webView.clearMatches();
		
		// setLayerType exists only from API 11, so the guard keeps older devices from calling a
		// missing method.
		if (Build.VERSION.SDK_INT >= 11) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		String url = "https://app.flowshop.example/SnatchApp/Snatch!toIndexPage?mobile="+UserInfo.getDataFromPreferences(context).getMobile();
		
		if(!StringUtils.isEmpty(url)) {
			webView.loadUrl(url);
		} else {
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
		}
		
		webView.addJavascriptInterface(this, "");
	}

	@Override
	public void onBackPressed() {
		// Back steps through the page history first and leaves the activity only when there is
		// nothing left to go back to.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@JavascriptInterface
	public String getFlowCorn() {
		// The money value is turned into a string by concatenation, so the page always receives
		// text, for example "120".
		return UserInfo.getDataFromPreferences(this).getMoney()+"";
	}
	
	@JavascriptInterface
	public void closeActivity() {
		finish();
	}
	
	@JavascriptInterface
	public void chargeFlowCorn() {
		BaseActivity.launch(this, FlowCornGetMenuActivity.class);
	}
	
	@JavascriptInterface
	public void shareContent(String shareTitle, String shareContent) {

		// The old share image is removed before a new one is written to the same path, so the
		// share never sends a stale picture.
		File f = new File(ShareConfig.shareImagePath);
		if (f != null) {
			f.delete();
		}

		FileUtils.insertImage(this, ShareConfig.shareImagePath);
		ShareUtils.shareCustom(context, ShareConfig.shareImagePath, shareTitle, shareContent);
	}
	
	@JavascriptInterface
	public String getUserInfo() {
		JSONObject jsonObject= new JSONObject();
		
		// If put throws, the method still returns whatever was added before the failure, for
		// example only the mobile field, or "{}".
		try {
			jsonObject.put("mobile", UserInfo.getDataFromPreferences(context).getMobile());
			jsonObject.put("token", App.getInstance().getAppInfo().getToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}
	
	/**
	 * 夺宝付款
	 */
	@JavascriptInterface
	public void payOrder(String price, int otherId) {
		// A price that is not a whole number, such as "12.5" or "", makes parseInt throw before
		// any dialog is shown.
		final int flowPrice = Integer.parseInt(price);
		
		final int otherIdFinal = otherId;
		
		final String token = UserInfo.getDataFromPreferences(context).getToken_flow_bank();
		
		final LoadingDialog wl = DialogFactory.createSpinner(context);
		wl.show();
		
		DbProxyApi.getFreeBalance(wl, this, token, flowPrice, "", new Callback<String>() {
			
			@Override
			public void onHandle(String paid) {
				Toast.makeText(WebViewDuoBaoActivity.this, "夺宝支付 "+flowPrice+"流量玉米成功", Toast.LENGTH_SHORT).show();
				// The dialog stays open here and is handed on, so the spinner covers the vendor
				// payment as well.
				orderActivity(flowPrice, otherIdFinal, wl);
			}
		}, new Callback<String>() {
			
			@Override
			public void onHandle(String msg) {
				// On a failed balance check the flow stops here, so this branch must close the
				// dialog itself.
				if(wl != null) {
					wl.cancel();
				}
				Toast.makeText(WebViewDuoBaoActivity.this, "夺宝支付流量玉米失败，失败原因: "+msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public void orderActivity(final int flow,final int otherId,final LoadingDialog wl) {
		AsyncUtil.goAsync(new Callable<PayToVendorExResponse>() {
			
			@Override
			public PayToVendorExResponse call() throws Exception {
				// The token is read from preferences again on the worker thread instead of reusing
				// the one payOrder read.
				return PribeTro.B_VendorPayToEx_Ex(UserInfo.getDataFromPreferences(context).getToken_flow_bank(), flow, otherId);
			}
		}, new Callback<PayToVendorExResponse>() {
			
			@Override
			public void onHandle(PayToVendorExResponse result) {
				if(wl != null) {
					wl.cancel();
				}
				
				String msg = "消费成功";
				// Any status other than 200 counts as a failure and shows the reason from the
				// response.
				if(result.getStatus() != 200) {
					msg="消费失败,失败原因："+result.getReason();
				}
				Toast.makeText(WebViewDuoBaoActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	private void destroyWebView(){
		// Any exception from the teardown is shown as a long toast instead of stopping onDestroy.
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
		// The WebView is torn down before super.onDestroy so it is released while the activity
		// still exists.
		destroyWebView();
		super.onDestroy();
	}
	
}
