/*
 * Handles the game-address Result on the exchange screen. On success it starts WebViewGameActivity
 * with the address; otherwise it shows the server's error message as a long toast.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

/**
 * 打开第三方游戏页面
 */
class GameUrlCallback extends Callback<Result<String>> {
	final GameCornExchangeActivity activity;
	private final LoadingDialog dialog;

	GameUrlCallback(GameCornExchangeActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onHandle(Result<String> result) {
		// Closed before branching so the loading dialog goes away on both success and failure.
		dialog.dismiss();
		if (result.getError() == 0) {
			Intent intent = new Intent(activity.context, WebViewGameActivity.class);
			// The Result's data is the page address, sent under the key url.
			intent.putExtra("url", result.getDatas());
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
		}
	}
}
