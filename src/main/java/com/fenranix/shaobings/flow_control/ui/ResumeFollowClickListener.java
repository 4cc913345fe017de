/*
 * Buys from the buyer whose id is stored as a string in the activity's userNames map under this
 * row's position, passing the activity's userId to purchaseBuyer.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class ResumeFollowClickListener implements View.OnClickListener {

	final MatchBuyersAdapter adapter;
	private final int position;

	ResumeFollowClickListener(MatchBuyersAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		adapter.purchaseBuyer(this.position,
			adapter.activity.userId,
			Integer.parseInt(adapter.activity.userNames.get(this.position)));
	}
	
	
}
