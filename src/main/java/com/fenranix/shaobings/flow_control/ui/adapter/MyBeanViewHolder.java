/*
 * Caches the title view of one MyBean row and keeps the adapter that built it.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.TextView;

class MyBeanViewHolder {

    final MyBeanAdapter adapter;

    public TextView titleText;

    MyBeanViewHolder(MyBeanAdapter adapter) {
        this.adapter = adapter;
    }
}
