package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean3;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class Bean3FlowResultToken extends TypeToken<OpResult<Bean3>> {
    final PkSocketListener host;

    Bean3FlowResultToken(PkSocketListener pkSocketListener) {
        this.host = pkSocketListener;
    }
}
