package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.utils.async.Result1;

class PlayerStatusTypeToken extends TypeToken<Result1<GetOnlinePkPlayersBean>> {
    final PkSocketHandler handler;

    PlayerStatusTypeToken(PkSocketHandler handler) {
        this.handler = handler;
    }
}
