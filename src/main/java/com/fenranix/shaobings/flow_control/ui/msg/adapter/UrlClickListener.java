/*
 * On click, starts WebViewActivity from the adapter's context and passes the URL given at
 * construction as the "url" extra.
 */
package com.fenranix.shaobings.flow_control.ui.msg.adapter;

import android.content.Intent;
import android.view.View;

import com.fenranix.shaobings.flow_control.ui.msg.WebViewActivity;

class UrlClickListener implements View.OnClickListener {
	
	MessageAdapter adapter;
	private final String url;

	UrlClickListener(MessageAdapter adapter, String url) {
		this.adapter = adapter;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, WebViewActivity.class);
		intent.putExtra("url", url);
		adapter.context.startActivity(intent);
	}
	
}
