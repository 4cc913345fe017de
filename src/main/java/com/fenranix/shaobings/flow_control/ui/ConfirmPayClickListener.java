/*
 * Starts the paid purchase once the user confirms. It closes the confirmation dialog, shows a
 * spinner and asks DbProxyApi.getFreeBalance to charge a fixed price against the stored flow-bank
 * token. On success PaymentCallback continues with the row position and buyer id; on failure
 * PaymentFailCallback dismisses the spinner.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class ConfirmPayClickListener implements View.OnClickListener {

	final PurchaseConfirmDialog dialog;
	private final int position;
	private final int buyerId;

	ConfirmPayClickListener(PurchaseConfirmDialog dialog, int position, int buyerId) {
		this.dialog = dialog;
		this.position = position;
		this.buyerId = buyerId;
	}
	
	@Override
	public void onClick(View view) {
	    this.dialog.dismiss();
	    LoadingDialog progressDialog = DialogFactory.createSpinner(this.dialog.adapter.context);
	    progressDialog.show();
	    // This price of 20 must stay equal to the 20 that PaymentCallback deducts from the stored
	    // balance and passes on to loadBuyInfo.
	    final int price = 20;
	    String productName = "足球竞猜查看高手";
	    DbProxyApi.getFreeBalance(progressDialog, this.dialog.adapter.activity,
	    	UserInfo.getDataFromPreferences(this.dialog.adapter.context).getToken_flow_bank(),
	    	price,
	    	productName,
	    	new PaymentCallback(this, position, this.buyerId, progressDialog),
	    	new PaymentFailCallback(this, progressDialog));
	}	
}
