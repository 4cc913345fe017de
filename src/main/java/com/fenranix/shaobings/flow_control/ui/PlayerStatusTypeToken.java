/*
 * Gson type token that keeps the generic OpResult of a single GetOnlinePkPlayersBean through
 * erasure, for PkSocketHandler status messages.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PlayerStatusTypeToken extends TypeToken<OpResult<GetOnlinePkPlayersBean>> {
    final PkSocketHandler handler;

    PlayerStatusTypeToken(PkSocketHandler handler) {
        this.handler = handler;
    }
}
