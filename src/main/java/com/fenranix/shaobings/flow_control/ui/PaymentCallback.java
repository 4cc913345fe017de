/*
 * Runs after a successful payment. It deducts the price from the balance stored in preferences,
 * saves it, and asks the adapter to load the buyer's info, passing along the spinner that is still
 * showing.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class PaymentCallback extends Callback {

	final ConfirmPayClickListener task;
	private final int position;
	private final LoadingDialog dialog;
	private final int buyerId;

	PaymentCallback(ConfirmPayClickListener task, int position, final int buyerId, LoadingDialog dialog) {
		this.task = task;
		this.position = position;
		this.buyerId = buyerId;
		this.dialog = dialog;
	}

	public void onPaid(String paidTradeNo) {
		UserInfo bean = UserInfo.getDataFromPreferences(this.task.dialog.adapter.context);
        // The 20 deducted here mirrors the price ConfirmPayClickListener charged; for example, a
        // stored balance of 100 is saved as 80.
        bean.setMoney(bean.getMoney() - 20);
        bean.saveSelfAsJson(this.task.dialog.adapter.context);
        this.task.dialog.adapter.loadBuyInfo(this.position, this.buyerId, this.dialog, 20);
	}

	@Override
	public void onHandle(Object result) {
		this.onPaid((String) result);
	}
}
