/*
 * Subclasses TypeToken so getType() yields OpResult<PkRobotResult>, which PkSocketListener uses to
 * parse PkConnect messages.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.PkRobotResult;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PkConnectType extends TypeToken<OpResult<PkRobotResult>>
{
    final PkSocketListener owner;

    PkConnectType(final PkSocketListener owner)
    {
        this.owner = owner;
    }
}
