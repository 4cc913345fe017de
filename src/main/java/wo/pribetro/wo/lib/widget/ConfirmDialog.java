/*
 * Wraps a Dialog styled by the Theme_dialog resource around an inflated layout and wires its two
 * buttons.
 */
package wo.pribetro.wo.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import wo.pribetro.wo.lib.tools.ResourceUtil;

/**
 * 两个按钮的确认对话框：布局中 left 为取消，right 为确定
 */
public class ConfirmDialog {

	private final Dialog dialog;
	private final View view;

	public ConfirmDialog(Context context, int layoutId) {
		dialog = new Dialog(context, ResourceUtil.getIdentifier(context, "style", "Theme_dialog"));
		// Inflating with a null parent drops the root's layout parameters from the XML.
		view = LayoutInflater.from(context).inflate(layoutId, null);
		dialog.setContentView(view);
	}

	public void setClickListeners(View.OnClickListener cancel, View.OnClickListener confirm) {
		// The layout must hold views with the ids left and right, or findViewById returns null
		// here.
		view.findViewById(ResourceUtil.getIdentifier(view.getContext(), "id", "left")).setOnClickListener(cancel);
		view.findViewById(ResourceUtil.getIdentifier(view.getContext(), "id", "right")).setOnClickListener(confirm);
	}

	public void showDialog() {
		dialog.show();
	}

	public void dismissDialog() {
		dialog.dismiss();
	}
}
