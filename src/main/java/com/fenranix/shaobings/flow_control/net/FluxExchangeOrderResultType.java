/*
 * Captures the full generic type Result<FluxExchangeOrder> so Gson can parse JSON into it despite
 * type erasure.
 */
package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.FluxExchangeOrder;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class FluxExchangeOrderResultType extends TypeToken<Result<FluxExchangeOrder>> {
}
