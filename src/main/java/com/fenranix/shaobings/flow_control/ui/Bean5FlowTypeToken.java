package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean5;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class Bean5FlowTypeToken extends TypeToken<OpResult<Bean5>> {
    final PkSocketListener host;

    Bean5FlowTypeToken(PkSocketListener pkSocketListener) {
        this.host = pkSocketListener;
    }
}
