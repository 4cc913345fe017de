/*
 * Captures the generic type Result<LargessOrder> as a Gson TypeToken so parsed responses keep
 * their element type.
 */
package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.LargessOrder;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class LargessOrderResultType extends TypeToken<Result<LargessOrder>> {
}
