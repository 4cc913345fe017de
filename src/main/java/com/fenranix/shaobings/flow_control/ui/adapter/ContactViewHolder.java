/*
 * Holds the avatar, section header, name and phone views of one contact row.
 */
package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactViewHolder {
    ImageView avatarView;
    TextView sectionText;
    TextView nameText;
    TextView phoneText;
}
