/*
 * Caches one row's two labels and buy button for view reuse.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.Button;
import android.widget.TextView;

class FluxPackageViewHolder {
	// 省份或者运营商
	TextView leftText;
	// 名称
	TextView centerText;
	Button buyButton;
}
