/*
 * Handles the reply to a buy-info lookup for one row of MatchBuyersAdapter. It dismisses the
 * loading dialog, then either stores a non-blank returned name under the row position in
 * activity.userNames and refreshes the activity's adapter, or, on any nonzero error code, calls
 * DbProxyApi.runAsyncTask with the charged price and shows the server's message.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class BuyInfoCallback extends Callback {

	private final LoadingDialog dialog;
	private final int position;
	final MatchBuyersAdapter adapter;
	private final int price;

	BuyInfoCallback(MatchBuyersAdapter adapter, LoadingDialog dialog, int position, int price) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.position = position;
		this.price = price;
	}

	public void handleBuyInfo(Result<String> result) {
		// The dialog may be null, so it is dismissed only when present; a blank name on success
		// leaves the list unchanged.
		if (this.dialog != null) {
			this.dialog.dismiss();
		}
		if (result.getError() == 0) {
			String name = result.getDatas();
			if (!StringUtils.isBlank(name)) {
				adapter.activity.userNames.put(this.position, name);
				adapter.activity.adapter.notifyDataSetChanged();
			}
		} else {
			DbProxyApi.runAsyncTask(adapter.context, price,
				"足球竞猜查看高手失败，退还流量币", "getMatchBuyInfo");
			Toast.makeText(adapter.context,
				result.getErrormsg(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onHandle(Object result) {
		this.handleBuyInfo((Result<String>) result);
	}
}
