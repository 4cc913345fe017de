/*
 * Holds the avatar, text and button views of one buyer row, along with the owning
 * MatchBuyersAdapter.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.ImageView;
import android.widget.TextView;

class BuyerViewHolder {

	ImageView avatar;
	TextView nameText;
	TextView winText;
	TextView loseText;
	TextView winRateText;
	TextView followButton;
	TextView statusText;

    final MatchBuyersAdapter adapter;
	
	
	BuyerViewHolder(MatchBuyersAdapter adapter) {
        this.adapter = adapter;
    }
}
