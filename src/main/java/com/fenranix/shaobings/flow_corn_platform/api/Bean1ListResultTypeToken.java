package com.fenranix.shaobings.flow_corn_platform.api;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_corn_platform.bean.Bean1;

import java.util.List;

class Bean1ListResultTypeToken extends TypeToken<Result<List<Bean1>>> {
}
