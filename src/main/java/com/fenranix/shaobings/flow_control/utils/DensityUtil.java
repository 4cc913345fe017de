package com.fenranix.shaobings.flow_control.utils;

import wo.pribetro.wo.lib.tools.IUtil;

// dip2px 用 IUtil 的
public class DensityUtil extends IUtil {
}
