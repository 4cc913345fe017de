package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.TextView;

/**
 * a generic view holder
 * 
 */
class StringViewHolder {
    TextView label;
}
