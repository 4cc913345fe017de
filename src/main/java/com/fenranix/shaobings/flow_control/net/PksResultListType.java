/*
 * Gson type token that keeps the full generic type Result<List<GetPksResultBean>> at runtime,
 * despite erasure, for JSON parsing.
 */
package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.GetPksResultBean;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;

class PksResultListType extends TypeToken<Result<List<GetPksResultBean>>> {
}
