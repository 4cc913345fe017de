/*
 * Gson type token that keeps the generic OpResult of PkFaceLaunchInfo through erasure, for
 * PkSocketHandler launch messages.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.PkFaceLaunchInfo;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PkLaunchTypeToken extends TypeToken<OpResult<PkFaceLaunchInfo>> {
    final PkSocketHandler handler;

    PkLaunchTypeToken(PkSocketHandler handler) {
        this.handler = handler;
    }
}
