/*
 * Gson type token that keeps the generic OpResult of PkFaceLaunchInfo through erasure, for
 * PkSocketHandler refuse messages.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.PkFaceLaunchInfo;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PkRefuseTypeToken extends TypeToken<OpResult<PkFaceLaunchInfo>> {
    final PkSocketHandler handler;

    PkRefuseTypeToken(PkSocketHandler handler) {
        this.handler = handler;
    }
}
