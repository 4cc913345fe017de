/*
 * Gson type token that keeps Result<GetSysVersionBean> at runtime, despite erasure, so JSON can be
 * parsed into it.
 */
package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetSysVersionBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class SysVersionResultType extends TypeToken<Result<GetSysVersionBean>> {
}
