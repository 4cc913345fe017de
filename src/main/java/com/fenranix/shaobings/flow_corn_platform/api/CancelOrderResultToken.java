/*
 * Captures Result<String> as a runtime Type for Gson deserialization.
 */
package com.fenranix.shaobings.flow_corn_platform.api;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class CancelOrderResultToken extends TypeToken<Result<String>> {
}
