package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.PkRobotResult;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

/**
 * The TypeToken for "new Gson().fromJson(json, type)".
 *
 * @className PkRobotResultToken
 */
class PkRobotResultToken extends TypeToken<OpResult<PkRobotResult>> {
}
