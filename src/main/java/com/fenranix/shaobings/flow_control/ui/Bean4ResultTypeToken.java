package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean4;
import com.fenranix.shaobings.flow_control.utils.async.Result1;

class Bean4ResultTypeToken extends TypeToken<Result1<Bean4>> {
    final PkSocketListener host;

    Bean4ResultTypeToken(PkSocketListener pkSocketListener) {
        this.host = pkSocketListener;
    }
}
