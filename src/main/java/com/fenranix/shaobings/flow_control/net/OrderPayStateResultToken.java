package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.OrderPayState;
import com.fenranix.shaobings.flow_control.utils.async.Result;

/**
 * The TypeToken for "new Gson().fromJson(json, type)".
 *
 * @className OrderPayStateResultToken
 */
class OrderPayStateResultToken extends TypeToken<Result<OrderPayState>> {
}
