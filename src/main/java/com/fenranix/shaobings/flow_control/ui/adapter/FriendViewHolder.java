/*
 * Holds the two text views of one friend-request row so getView does not repeat findViewById on
 * reused rows.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.TextView;

class FriendViewHolder {
    TextView descText;
    TextView timeText;
}
