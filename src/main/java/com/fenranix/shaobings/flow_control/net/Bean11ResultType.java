package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean11;
import com.fenranix.shaobings.flow_control.utils.async.Result;

class Bean11ResultType extends TypeToken<Result<Bean11>> {
}
