package com.fenranix.shaobings.flow_control.utils;

import android.content.Context;

public class DensityUtil {

	// dp 转为像素
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
