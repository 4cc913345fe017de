/*
 * WeChat pay result screen: it shows the pay_result layout and passes the launching intent to the
 * WeChat API so onResp gets the result. For type-5 responses it shows a dialog with the error text
 * and code. Every response's errCode is broadcast to receivers in this package.
 */
package com.talvedex.paydemo.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvedex.paydemo.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

        // wxApi must exist before handleIntent here, and onNewIntent reuses it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() current when the activity is reused for a later result.
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	/**
	 * Incoming requests from WeChat are ignored; only responses are handled.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
    public void onResp(BaseResp resp) {
		Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);

        // Only type-5 responses get the dialog; others skip it but are still broadcast below.
        if(resp.getType() == 5){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_tip);
            builder.setMessage(getString(R.string.pay_result_callback_msg,
                    resp.errStr + ";code=" + String.valueOf(resp.errCode)));
            builder.show();
        }

        // 广播订单支付状态信息
        Intent broadCast = new Intent("com.fenranix.shaobings.flow_control.WXPayEntryActivity");
        // setPackage limits delivery to receivers inside this app.
        broadCast.setPackage(getPackageName());
        broadCast.putExtra("errCode", resp.errCode);
        sendBroadcast(broadCast);
	}
}
