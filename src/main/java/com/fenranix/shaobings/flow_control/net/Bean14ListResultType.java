package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.bean.Bean14;
import com.fenranix.shaobings.flow_control.utils.async.Result;

import java.util.List;

class Bean14ListResultType extends TypeToken<Result<List<Bean14>>> {
}
