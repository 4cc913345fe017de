/*
 * Holds a list row's three text views so callers can reuse them.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.widget.TextView;

//列表项中三个文本控件的持有类
class TextViewHolder {
    TextView firstText;
    TextView secondText;
    TextView thirdText;
}
