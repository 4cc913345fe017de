/*
 * Base dialog that sets its layout in onCreate and offers two empty hooks for subclasses.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 所有自定义对话框的基类：构造时给出布局和主题，显示时加载布局并调用 initView()，关闭时调用 onDismiss()。
 */
public class LoadingDialog extends Dialog {
	/**
	 * Simply this, for use inside subclasses' anonymous listeners.
	 */
	protected final LoadingDialog dialog = this;
	private final int layoutId;

	public LoadingDialog(Context context, int layoutId, int themeStyle) {
		super(context, themeStyle);
		this.layoutId = layoutId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		// Runs after setContentView, so findViewById works inside initView.
		initView();
	}

	@Override
	protected void onStop() {
		// The hook runs before the base class stops, each time the dialog stops.
		onDismiss();
		super.onStop();
	}

	public void initView() {
	}

	public void onDismiss() {
	}
}
