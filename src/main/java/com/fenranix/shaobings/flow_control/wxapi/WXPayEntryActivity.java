package com.fenranix.shaobings.flow_control.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.b.a.b.g.a_2;
import com.b.a.b.g.b;
import com.b.a.b.g.c;
import com.fenranix.shaobings.flow_control.R;

public class WXPayEntryActivity extends Activity implements b {

	private a_2 wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_pay_result);
		wxApi = c.a(this, "YOUR_WX_APP_ID");
		wxApi.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		wxApi.a(intent, this);
	}

	@Override
	public void a(com.b.a.b.d.b resp) {
		Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.a);
		Intent intent = new Intent("com.fenranix.shaobings.flow_control.WXPayEntryActivity");
		intent.putExtra("errCode", resp.a);
		this.sendBroadcast(intent);
		this.finish();
	}

	@Override
	public void a(com.b.a.b.d.a_2 req) {

	}

}
