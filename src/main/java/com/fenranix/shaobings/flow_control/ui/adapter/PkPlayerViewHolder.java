package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.TextView;

/**
 * View holder for pk players
 * 
 */
class PkPlayerViewHolder {
	TextView nameText;
	TextView mobileText;
	TextView detailButton;
}
