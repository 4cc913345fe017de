/*
 * Builds a focusable PopupWindow from an inflated layout.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

public class PopupUtil {

	// 用布局 layoutId 创建一个点击外部即关闭的弹出窗
	public static PopupWindow createPopup(Activity activity, int layoutId, int width, int height) {
		PopupWindow popup = new PopupWindow(activity.getLayoutInflater().inflate(layoutId, null), width, height, true);
		// A non-null transparent background is needed for outside touches and Back to dismiss the
		// popup on older Android versions.
		popup.setBackgroundDrawable(new ColorDrawable(0));
		popup.setOutsideTouchable(true);
		return popup;
	}
}
