/*
 * Gson type token that keeps Result<GetNetSpeedObjBean> at runtime, despite erasure, so JSON can
 * be parsed into it.
 */
package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetNetSpeedObjBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class NetSpeedResultType extends TypeToken<Result<GetNetSpeedObjBean>> {
}
