/*
 * Receives WeChat payment results: the SDK handle parses each delivered intent and calls onResp,
 * which rebroadcasts the error code and closes the screen.
 */
package com.fenranix.shaobings.flow_control.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenranix.shaobings.flow_control.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_pay_result);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent pointing at the latest payment result rather
		// than the launch intent.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
		// Listeners registered for this action read the SDK's errCode from the extra of the same
		// name.
		Intent intent = new Intent("com.fenranix.shaobings.flow_control.WXPayEntryActivity");
		intent.putExtra("errCode", resp.errCode);
		this.sendBroadcast(intent);
		// Finishing after the broadcast returns the user to the screen that started the payment.
		this.finish();
	}

	@Override
	public void onReq(BaseReq req) {

	}

}
