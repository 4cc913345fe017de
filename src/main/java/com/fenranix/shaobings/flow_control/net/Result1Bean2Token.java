package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean2;
import com.fenranix.shaobings.flow_control.utils.async.OpResult;

/**
 * The TypeToken for "new Gson().fromJson(json, type)".
 *
 * @className Result1Bean2Token
 */
class Result1Bean2Token extends TypeToken<OpResult<Bean2>> {
}
