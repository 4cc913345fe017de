package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean3;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PkLaunchTypeToken extends TypeToken<OpResult<Bean3>> {
    final PkSocketHandler handler;

    PkLaunchTypeToken(PkSocketHandler handler) {
        this.handler = handler;
    }
}
