package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GameExchangeRecord;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;

/**
 * The TypeToken for "new Gson().fromJson(json, type)".
 *
 * @className GameExchangeRecordListResultToken
 */
class GameExchangeRecordListResultToken extends TypeToken<Result<List<GameExchangeRecord>>> {
}
