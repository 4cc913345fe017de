/*
 * Gson type token for Result<List<SellSummary>>, keeping both generic levels so sumsell2's list
 * elements parse correctly.
 */
package com.fenranix.shaobings.flow_corn_platform.api;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.bean.SellSummary;

import java.util.List;

class SumSellResultToken extends TypeToken<Result<List<SellSummary>>> {}
