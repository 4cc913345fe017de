/*
 * Handles the reply to a buyer purchase for one row, dismissing the dialog first. Success marks
 * the row in activity.rankNames, posts an event and refreshes the adapter; failure shows the
 * server's message as a short toast.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.event.EventBus;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class PurchaseCallback extends Callback {

	final MatchBuyersAdapter adapter;
	private final LoadingDialog dialog;
	private final int position;

	PurchaseCallback(MatchBuyersAdapter adapter, LoadingDialog dialog, int position) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.position = position;
	}

	public void handlePurchaseResult(Result<String> result) {
		this.dialog.dismiss();
		if (result.getError() == 0) {
			// The row position maps to the literal "suc", and "MAI_QIU" is posted on the shared
			// EventBus instance for its subscribers.
			adapter.activity.rankNames.put(position, "suc");
			EventBus.getInstance().post("MAI_QIU");
			adapter.notifyDataSetChanged();
		}
		else {
			Toast.makeText(adapter.context,
				result.getErrormsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onHandle(Object result) {
		this.handlePurchaseResult((Result<String>) result);
	}
}
