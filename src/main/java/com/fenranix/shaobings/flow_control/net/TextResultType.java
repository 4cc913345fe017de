package com.fenranix.shaobings.flow_control.net;

import com.google.gson.reflect.TypeToken;
import com.fenranix.shaobings.flow_control.utils.async.Result;

/**
 * Result<String>类型的gson解析类
 * <p>
 * 常用TypeToken子类（注意，并非放一个bean类就可以了，有一些是混合类型，需要另写类
 */

class TextResultType extends TypeToken<Result<String>> {
}
