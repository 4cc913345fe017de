package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.utils.async.Result;

/**
 * The TypeToken for "new Gson().fromJson(json, type)".
 *
 * @className EarnFluxMResultToken
 */
class EarnFluxMResultToken extends TypeToken<Result<Integer>> {
}
