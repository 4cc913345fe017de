package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean12;
import com.fenranix.shaobings.flow_control.utils.async.Result;

/**
 * The TypeToken for "new Gson().fromJson(json, type)".
 *
 * @className Bean12ResultToken
 */
class Bean12ResultToken extends TypeToken<Result<Bean12>> {
}
