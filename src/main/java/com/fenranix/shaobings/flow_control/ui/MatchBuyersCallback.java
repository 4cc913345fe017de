/*
 * Fills the buyer list of FlowCornGameFootballChakanGaoShouListActivity from a Result, dismissing
 * the loading dialog first. A successful non-empty list replaces the adapter's buyers, error 9
 * logs the user out with a tip, and other errors show the server's message.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetMatchBuyersBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.List;

class MatchBuyersCallback extends Callback {

	private final LoadingDialog dialog;

	final FlowCornGameFootballChakanGaoShouListActivity activity;

	MatchBuyersCallback(FlowCornGameFootballChakanGaoShouListActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void handleResult(Result<List<GetMatchBuyersBean>> result) {
		dialog.dismiss();
		if (result.getError() == 0) {
			List<GetMatchBuyersBean> list = result.getDatas();
			// A null or empty list leaves the adapter's current buyers and display unchanged.
			if (list != null && list.size() > 0) {
				activity.adapter.setBuyers(list);
				activity.adapter.notifyDataSetChanged();
			}
		}
		else if (result.getError() == 9) {
			UserInfo.loginOut(activity.context);
			Toast.makeText(
				activity.context,
				activity.context.getResources().getString(
					R.string.tips_logout),
				Toast.LENGTH_LONG).show();
		} 
		else {
			Toast.makeText(
				activity.context,
				result.getErrormsg(),
				Toast.LENGTH_LONG).show();
		}
		// The empty view is attached after every branch, so the ListView shows it whenever the
		// adapter has no items, including after an error.
		activity.listView.setEmptyView(activity.findViewById(R.id.empty));
	}
	
	@Override
	public void onHandle(Object result) {
		this.handleResult((Result<List<GetMatchBuyersBean>>)result);
	}
	
	

}
