/*
 * Gson type token that keeps the full generic type Result<List<GetFluxProductBean>> at runtime,
 * despite erasure, for JSON parsing.
 */
package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetFluxProductBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;

class FluxProductListResultType extends TypeToken<Result<List<GetFluxProductBean>>> {
}
