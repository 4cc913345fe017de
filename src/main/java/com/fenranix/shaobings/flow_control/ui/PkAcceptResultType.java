/*
 * Subclasses TypeToken so getType() yields OpResult<PkRoundResult>, letting Gson parse
 * round-result messages for the accept listener with the payload type intact.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.PkRoundResult;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PkAcceptResultType extends TypeToken<OpResult<PkRoundResult>>
{
    final PkAcceptSocketListener owner;

    PkAcceptResultType(final PkAcceptSocketListener owner)
    {
        this.owner = owner;
    }
}
