/*
 * Handles the prepay response for PayZfbActivity2. On success it starts payment with the method
 * chosen in payTypeAdapter, on error 9 it logs the user out, and on any other error it shows the
 * server message and closes the spinner.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.content.Context;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.R;
import com.fenranix.shaobings.flow_corn_platform.bean.TradeOrder;

class PrepayCallback extends Callback {
	final PayZfbActivity2 activity;
	private final Context context;

	PrepayCallback(PayZfbActivity2 activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	public void handleResult(Result<TradeOrder> result) {
		if (result.getError() == 0) {
			// Index 0, the first row built in onCreate, calls pay(null) to start the first payment
			// method. Index 1 goes through the prepay id. Any other index does nothing and leaves
			// the spinner up.
			if (this.activity.payTypeAdapter.getSelectedIndex() == 0) {
				this.activity.pay(null);
			} else if (this.activity.payTypeAdapter.getSelectedIndex() == 1) {
				// An existing prepayId is kept; only a null one is filled from the response, so a
				// repeated request reuses the first id.
				if (this.activity.prepayId == null)
					this.activity.prepayId = result.getDatas().getPrepayid();
				this.activity.payWithPrepayId(this.activity.prepayId);
			}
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
	}

	@Override
	public void onHandle(Object result) {
		this.handleResult((Result<TradeOrder>) result);
	}
}
