/*
 * Plain holder of three TextView references, with no behavior.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.TextView;

class FlowRecordViewHolder {
    TextView gmoneyText;
    TextView timeText;
    TextView moneyText;
}
