/*
 * Applies the ratio result to the activity: error 0 with non-null data stores the ratio and shows
 * it, e.g. data 10 gives "1流量币可兑换10游戏币"; anything else shows errormsg as a long toast. It touches
 * views, so it must be invoked on the UI thread.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class ExchangeRecordsCallback extends Callback<Result<Integer>> {
	final GameCornExchangeActivity activity;

	ExchangeRecordsCallback(GameCornExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHandle(Result<Integer> result) {
		if (result.getError() == 0 && result.getDatas() != null) {
			activity.exchangeable = result.getDatas();
			activity.hintText.setText("1流量币可兑换" + activity.exchangeable + "游戏币");
		} else {
			Toast.makeText(activity.context, result.getErrormsg(), Toast.LENGTH_LONG).show();
		}
	}
}
