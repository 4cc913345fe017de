package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for pk result view
 * 
 */
class PkResultHolder {
	TextView titleText;
	TextView timeText;
	TextView amountText;
	ImageView icon;
}
