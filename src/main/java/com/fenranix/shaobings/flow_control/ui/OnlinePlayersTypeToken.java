package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.utils.async.Result1;

import java.util.List;

class OnlinePlayersTypeToken extends TypeToken<Result1<List<GetOnlinePkPlayersBean>>> {
    final PkSocketHandler handler;

    OnlinePlayersTypeToken(PkSocketHandler handler) {
        this.handler = handler;
    }
}
