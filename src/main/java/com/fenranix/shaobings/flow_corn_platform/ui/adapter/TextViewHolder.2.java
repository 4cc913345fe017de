package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.widget.TextView;

class TextViewHolder {
    TextView secondText;
    TextView thirdText;
    TextView firstText;
}
