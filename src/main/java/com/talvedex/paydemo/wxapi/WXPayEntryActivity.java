package com.talvedex.paydemo.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.b.a.b.g.a_2;
import com.b.a.b.g.b;
import com.b.a.b.g.c;
import com.talvedex.paydemo.R;

public class WXPayEntryActivity extends Activity implements b {

	private a_2 wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

        wxApi = c.a(this, "YOUR_WECHAT_APP_ID");
		wxApi.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        wxApi.a(intent, this);
	}

	@Override
	public void a(com.b.a.b.d.a_2 req) {
	}

	@Override
    public void a(com.b.a.b.d.b resp) {
		Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.a);

        if(resp.a() == 5){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_tip);
            builder.setMessage(getString(R.string.pay_result_callback_msg,
                    resp.b + ";code=" + String.valueOf(resp.a)));
            builder.show();
        }

        // 广播订单支付状态信息
        Intent broadCast = new Intent("com.fenranix.shaobings.flow_control.WXPayEntryActivity");
        broadCast.setPackage(getPackageName());
        broadCast.putExtra("errCode", resp.a);
        sendBroadcast(broadCast);
	}
}
