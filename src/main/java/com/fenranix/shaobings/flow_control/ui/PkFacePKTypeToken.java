/*
 * Gson type token for OpResult of PkRoundResult, the same target type as PkFacePKResultTypeToken,
 * holding its PkSocketListener.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.PkRoundResult;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PkFacePKTypeToken extends TypeToken<OpResult<PkRoundResult>> {
    final PkSocketListener host;

    PkFacePKTypeToken(PkSocketListener pkSocketListener) {
        this.host = pkSocketListener;
    }
}
