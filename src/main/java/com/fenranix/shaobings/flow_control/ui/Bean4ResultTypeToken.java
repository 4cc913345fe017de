package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean4;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class Bean4ResultTypeToken extends TypeToken<OpResult<Bean4>> {
    final PkSocketListener host;

    Bean4ResultTypeToken(PkSocketListener pkSocketListener) {
        this.host = pkSocketListener;
    }
}
