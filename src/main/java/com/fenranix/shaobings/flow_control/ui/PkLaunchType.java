/*
 * Subclasses TypeToken so getType() yields OpResult<PkLaunchAccount>, which PkSocketListener uses
 * when parsing PkLaunch replies from the socket.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.PkLaunchAccount;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

class PkLaunchType extends TypeToken<OpResult<PkLaunchAccount>>
{
    final PkSocketListener owner;

    PkLaunchType(final PkSocketListener owner)
    {
        this.owner = owner;
    }
}
