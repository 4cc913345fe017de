package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean6;
import com.fenranix.shaobings.flow_control.utils.async.Result;

/**
 * The TypeToken for "new Gson().fromJson(json, type)".
 *
 * @className Bean6ResultToken
 */
class Bean6ResultToken extends TypeToken<Result<Bean6>> {
}
