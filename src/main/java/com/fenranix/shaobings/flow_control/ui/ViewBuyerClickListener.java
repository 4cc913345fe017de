/*
 * Opens the purchase confirmation for one buyer row by passing the row position and the bean's buy
 * id to adapter.showConfirmDialog.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.bean.GetMatchBuyersBean;

class ViewBuyerClickListener implements View.OnClickListener {

	private final GetMatchBuyersBean bean;
	final MatchBuyersAdapter adapter;
	private final int position;

	ViewBuyerClickListener(MatchBuyersAdapter adapter, int position, GetMatchBuyersBean bean) {
		this.adapter = adapter;
		this.position = position;
		this.bean = bean;
	}

	@Override
	public void onClick(View view) {
		// The bean is captured at construction, so the id sent is the one from the bean bound when
		// this listener was made.
		adapter.showConfirmDialog(this.position, this.bean.getBuyid());
	}
	
	
	
}
