/*
 * Gson type token that keeps the generic OpResult of PkFaceLaunchInfo through erasure; it holds
 * the PkSocketListener that created it.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.PkFaceLaunchInfo;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PkFaceLaunchTypeToken extends TypeToken<OpResult<PkFaceLaunchInfo>> {
    final PkSocketListener host;

    PkFaceLaunchTypeToken(PkSocketListener pkSocketListener) {
        this.host = pkSocketListener;
    }
}
