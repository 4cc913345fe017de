/*
 * Gson type token that keeps the generic OpResult of PkFaceAcceptInfo through erasure; it holds
 * the PkSocketListener that created it.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.PkFaceAcceptInfo;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PkFaceAcceptInfoResultTypeToken extends TypeToken<OpResult<PkFaceAcceptInfo>> {
    final PkSocketListener host;

    PkFaceAcceptInfoResultTypeToken(PkSocketListener pkSocketListener) {
        this.host = pkSocketListener;
    }
}
