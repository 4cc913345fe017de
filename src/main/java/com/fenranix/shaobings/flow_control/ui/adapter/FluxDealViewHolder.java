package com.fenranix.shaobings.flow_control.ui.adapter;

import android.widget.TextView;

class FluxDealViewHolder {
    TextView name;// 名字
    TextView dealTime;// 时间
    TextView money;// 金额
    TextView source;// 来源
}
