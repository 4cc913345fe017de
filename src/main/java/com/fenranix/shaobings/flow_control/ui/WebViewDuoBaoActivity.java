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
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

import java.io.File;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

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
		
		com.fenranix.shaobings.flow_control.utils.h.a_2.a(webView, progressBar);
		webView.clearCache(true);
		webView.clearFormData();
		webView.clearHistory();
		webView.clearSslPreferences();
		webView.clearMatches();
		
		if (Build.VERSION.SDK_INT >= 11) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		String url = "http://app.flowshop.example/SnatchApp/Snatch!toIndexPage?mobile="+UserInfo.getDataFromPreferences(context).getMobile();
		
		if(!com.fenranix.shaobings.flow_control.utils.u_2.b(url)) {
			webView.loadUrl(url);
		} else {
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
		}
		
		webView.addJavascriptInterface(this, "");
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@JavascriptInterface
	public String getFlowCorn() {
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

		File f = new File(com.fenranix.shaobings.flow_control.d.a);
		if (f != null) {
			f.delete();
		}

		com.fenranix.shaobings.flow_control.utils.o.a(this, com.fenranix.shaobings.flow_control.d.a);
		com.fenranix.shaobings.flow_control.utils.s.a(context, com.fenranix.shaobings.flow_control.d.a, shareTitle, shareContent);
	}
	
	@JavascriptInterface
	public String getUserInfo() {
		JSONObject jsonObject= new JSONObject();
		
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
		final int flowPrice = Integer.parseInt(price);
		
		final int otherIdFinal = otherId;
		
		final String token = UserInfo.getDataFromPreferences(context).getToken_flow_bank();
		
		final com.fenranix.shaobings.flow_control.widget.e wl = com.fenranix.shaobings.flow_control.widget.g.b(context);
		wl.show();
		
		com.fenranix.shaobings.flow_control.a.a_2.a(wl, this, token, flowPrice, "", new OnPayToBankListener() {
			
			@Override
			public void onSuccess(int flow) {
				orderActivity(flowPrice, otherIdFinal, wl);
			}
			
			@Override
			public void onFailure(String errorMsg, String title) {
				if(wl != null) {
					wl.cancel();
				}
			}
		}, new OnPayToVendorListener() {
			
			@Override
			public void onSuccess(int flow) {
				if(wl != null) {
					wl.cancel();
				}
				Toast.makeText(WebViewDuoBaoActivity.this, "夺宝支付 "+flow+"流量玉米成功", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onFailure(String msg, String title) {
				if(wl != null) {
					wl.cancel();
				}
				Toast.makeText(WebViewDuoBaoActivity.this, "夺宝支付流量玉米失败，失败原因: "+msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public void orderActivity(final int flow,final int otherId,final com.fenranix.shaobings.flow_control.widget.e wl) {
		AsyncUtil.goAsync(new Callable<PayToVendorExResponse>() {
			
			@Override
			public PayToVendorExResponse call() throws Exception {
				return J.B_VendorPayToEx_Ex(UserInfo.getDataFromPreferences(context).getToken_flow_bank(), flow, otherId);
			}
		}, new Callback<PayToVendorExResponse>() {
			
			@Override
			public void handle(PayToVendorExResponse result) {
				if(wl != null) {
					wl.cancel();
				}
				
				String msg = "消费成功";
				if(result.getStatus() != 200) {
					msg="消费失败,失败原因："+result.getReason();
				}
				Toast.makeText(WebViewDuoBaoActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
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
