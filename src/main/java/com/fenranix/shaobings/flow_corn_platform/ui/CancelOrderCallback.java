/*
 * Handles the result of an asynchronous order-cancel request for PayZfbActivity2. A result of 0
 * marks the activity cancelled, error 9 logs the user out and shows the token_error string, and
 * any other code shows the server's message. When built with finishAfter true, it closes the
 * activity afterwards, whatever the outcome.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.content.Context;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.R;

class CancelOrderCallback extends Callback {
	final PayZfbActivity2 activity;
	private final Context context;
	private final boolean finishAfter;

	CancelOrderCallback(PayZfbActivity2 activity, Context context, boolean finishAfter) {
		super();
		this.activity = activity;
		this.context = context;
		this.finishAfter = finishAfter;
	}

	/**
	 * Code 0 sets the activity's cancelled flag, so a later handleBack finishes at once instead of
	 * sending a second cancel. Only the two failure branches dismiss loadingDialog.
	 */
	public void handleCancelResult(Result<String> result) {
		if (result.getError() == 0) {
			this.activity.cancelled = true;
			Toast.makeText(this.context, "订单已取消", 1).show();
		} else if (result.getError() == 9) {
			UserInfo.loginOut(this.activity);
			Toast.makeText(this.activity, this.activity.getResources().getString(R.string.token_error), 1).show();
			if (this.activity.loadingDialog != null) {
				this.activity.loadingDialog.dismiss();
			}
		} else {
			Toast.makeText(this.context, result.getErrormsg(), 1).show();
			if (this.activity.loadingDialog != null) {
				this.activity.loadingDialog.dismiss();
			}
		}
		// Runs after every branch, so with finishAfter true the page closes even when the cancel
		// failed.
		if (this.finishAfter) {
			this.activity.finish();
		}
	}

	@Override
	public void onHandle(Object result) {
		// The cast assumes the paired callable returned a Result<String>, as CancelOrderCallable
		// is paired with this callback in cancelOrder.
		this.handleCancelResult((Result<String>) result);
	}
}
