/*
 * Gson type token that keeps the generic OpResult of a list of GetOnlinePkPlayersBean through
 * erasure, for PkSocketHandler's online-player messages.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

import java.util.List;

class OnlinePlayersTypeToken extends TypeToken<OpResult<List<GetOnlinePkPlayersBean>>> {
    final PkSocketHandler handler;

    OnlinePlayersTypeToken(PkSocketHandler handler) {
        this.handler = handler;
    }
}
