package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GameMoney;
import com.fenranix.shaobings.flow_control.utils.async.Result;

/**
 * The TypeToken for "new Gson().fromJson(json, type)".
 *
 * @className GameMoneyResultToken
 */
class GameMoneyResultToken extends TypeToken<Result<GameMoney>> {
}
