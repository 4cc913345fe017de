/*
 * Subclasses TypeToken so getType() yields OpResult<GetOnlinePkPlayersBean>, the shape
 * PkSocketListener expects for PkFacePlayerStatus messages about the opponent.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PkPlayerStatusType extends TypeToken<OpResult<GetOnlinePkPlayersBean>>
{
    final PkSocketListener owner;

    PkPlayerStatusType(final PkSocketListener owner)
    {
        this.owner = owner;
    }
}
