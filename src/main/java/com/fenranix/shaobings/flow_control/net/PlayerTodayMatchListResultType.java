/*
 * Gson type token that keeps the full generic type Result<List<GetPlayerTodayMatchBean>> at
 * runtime, despite type erasure, for JSON parsing.
 */
package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetPlayerTodayMatchBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;

class PlayerTodayMatchListResultType extends TypeToken<Result<List<GetPlayerTodayMatchBean>>> {
}
