package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.PkRobotInfo;
import com.fenranix.shaobings.flow_control.utils.async.Result;

/**
 * The TypeToken for "new Gson().fromJson(json, type)".
 *
 * @className PkRobotInfoResultToken
 */
class PkRobotInfoResultToken extends TypeToken<Result<PkRobotInfo>> {
}
