package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.bean.ZngOrderMatch;

/**
 * The TypeToken for "new Gson().fromJson(json, type)", using the platform ZngOrderMatch.
 *
 * @className ZngOrderMatchResultToken
 */
class ZngOrderMatchResultToken extends TypeToken<Result<ZngOrderMatch>> {
    
}
