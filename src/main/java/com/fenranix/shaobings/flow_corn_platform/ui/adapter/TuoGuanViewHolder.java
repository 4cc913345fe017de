/*
 * Plain holder for one TuoGuan row's views, including the cancel button and action container, with
 * no logic of its own.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class TuoGuanViewHolder {
    View extraView;

    View actionContainer;

    TextView orderIdView;

    Button cancelButton;

    TextView priceView;

    TextView timeView;

    TextView fluxView;

    TextView stateView;

    TextView commissionView;
}
