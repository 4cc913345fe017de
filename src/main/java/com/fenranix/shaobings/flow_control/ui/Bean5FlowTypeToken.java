package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean5;
import com.fenranix.shaobings.flow_control.utils.async.Result1;

class Bean5FlowTypeToken extends TypeToken<Result1<Bean5>> {
    final PkSocketListener host;

    Bean5FlowTypeToken(PkSocketListener pkSocketListener) {
        this.host = pkSocketListener;
    }
}
