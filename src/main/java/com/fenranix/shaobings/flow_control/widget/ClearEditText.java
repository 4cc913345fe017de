/*
 * A plain EditText subclass with only the inflation constructor, adding no behaviour of its own.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

// 输入框（布局中使用）
public class ClearEditText extends EditText {

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
