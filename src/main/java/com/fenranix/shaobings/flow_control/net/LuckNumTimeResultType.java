/*
 * Gson type token that keeps Result<GetLuckNumTimeBean> at runtime, despite erasure, so JSON can
 * be parsed into it.
 */
package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetLuckNumTimeBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class LuckNumTimeResultType extends TypeToken<Result<GetLuckNumTimeBean>> {
}
