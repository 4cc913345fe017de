/*
 * Gson type token that keeps the full generic type Result<List<GetFluxMDealsBean>> at runtime,
 * despite erasure, for JSON parsing.
 */
package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetFluxMDealsBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;

class FluxMDealsListResultType extends TypeToken<Result<List<GetFluxMDealsBean>>> {
}
