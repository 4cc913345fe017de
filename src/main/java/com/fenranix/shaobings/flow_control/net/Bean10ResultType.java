package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean10;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class Bean10ResultType extends TypeToken<Result<Bean10>> {
}
