package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean3;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PkRefuseTypeToken extends TypeToken<OpResult<Bean3>> {
    final PkSocketHandler handler;

    PkRefuseTypeToken(PkSocketHandler handler) {
        this.handler = handler;
    }
}
