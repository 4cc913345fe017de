package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.bean.Bean6;

/**
 * The TypeToken for "new Gson().fromJson(json, type)", using the platform Bean6.
 *
 * @className PlatformBean6ResultToken
 */
class PlatformBean6ResultToken extends TypeToken<Result<Bean6>> {
    
}
