package com.fenranix.shaobings.flow_control.ui;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean2;
import com.fenranix.shaobings.flow_control.utils.async.Result1;

class PkConnectType extends TypeToken<Result1<Bean2>>
{
    final PkSocketListener owner;

    PkConnectType(final PkSocketListener owner)
    {
        this.owner = owner;
    }
}
