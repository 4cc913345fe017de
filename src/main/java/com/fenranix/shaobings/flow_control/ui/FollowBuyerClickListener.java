/*
 * Starts a purchase for one buyer row by calling adapter.purchaseBuyer with the row position, the
 * activity's user id and the bean's buy type.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

import com.fenranix.shaobings.flow_control.bean.GetMatchBuyersBean;

class FollowBuyerClickListener implements View.OnClickListener {

	private final GetMatchBuyersBean bean;
	final MatchBuyersAdapter adapter;
	private final int position;

	FollowBuyerClickListener(MatchBuyersAdapter adapter, int position, GetMatchBuyersBean bean) {
		this.adapter = adapter;
		this.position = position;
		this.bean = bean;
	}

	@Override
	public void onClick(View view) {
		// intValue() unboxes getBuytype(), so a null buy type throws a NullPointerException here.
		adapter.purchaseBuyer(this.position,
			adapter.activity.userId,
			this.bean.getBuytype().intValue());
	}
	
	
	
}
