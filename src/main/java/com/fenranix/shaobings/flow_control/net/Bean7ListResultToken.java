package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean7;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;

/**
 * The TypeToken for "new Gson().fromJson(json, type)".
 *
 * @className Bean7ListResultToken
 */
class Bean7ListResultToken extends TypeToken<Result<List<Bean7>>> {
}
