/*
 * Subclasses TypeToken so getType() yields OpResult<GetOnlinePkPlayersBean>, used by the accept
 * listener to parse PkFacePlayerStatus messages about the opponent.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetOnlinePkPlayersBean;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PlayerStatusType extends TypeToken<OpResult<GetOnlinePkPlayersBean>>
{
    final PkAcceptSocketListener owner;

    PlayerStatusType(final PkAcceptSocketListener owner)
    {
        this.owner = owner;
    }
}
