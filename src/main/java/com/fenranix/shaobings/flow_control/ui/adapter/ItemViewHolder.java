/*
 * Plain holder of two panels, an icon and six text views, with no behavior.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    View firstPanel;
    View secondPanel;
    ImageView iconView;
    TextView titleText;
    TextView subtitleText;
    TextView statusText;
    TextView valueText;
    TextView detailText;
    TextView extraText;
}
