/*
 * Entry point for this package's dialogs: each method builds a LoadingDialog subclass with the
 * CustomDialog style and the layout that subclass expects, and all but createSpinner show it at
 * once. Callers get the dialog back only from the methods whose dialogs they may need to dismiss
 * later.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.async.Callback;

public class DialogFactory {
	public static LoadingDialog showMessage(int textViewId, Context context, String title, String message) {
		return showMessage(textViewId, context, title, message, null);
	}
	
	/**
	 * When handler is non-null, pressing OK sends it an empty Message after the dialog closes.
	 */
	public static LoadingDialog showMessage(int textViewId, Context context, String title, String message, Handler handler) {
		LoadingDialog dialog = new MessageDialog(context, R.layout.dialog_message, R.style.CustomDialog, title, message, handler);
		dialog.show();
		return dialog;
	}
	
	public static LoadingDialog showSpinner(Context context) {
		LoadingDialog dialog = new SpinnerDialog(context, R.layout.dialog_spinner, R.style.CustomDialog, context);
		dialog.show();
		return dialog;
	}
	
	public static void showForgetPwdDialog(Activity activity) {
		new ForgetPwdDialog(activity, R.layout.dialog_two_button, R.style.CustomDialog, activity).show();
	}
	
	public static void showUpdateDialog(Context context, String message, Uri uri, int forceUpdate) {
		new UpdateDialog(context, R.layout.dialog_two_button, R.style.CustomDialog, message, forceUpdate, context, uri).show();
	}
	
	/**
	 * Argument order swaps here, because ConfirmDialog takes the cancel callback before the yes
	 * callback.
	 */
	public static void showConfirmDialog(Context context, String message, Callback<String> yesCallback, Callback<String> cancelCallback) {
		new ConfirmDialog(context, R.layout.dialog_confirm, R.style.CustomDialog, message, cancelCallback, yesCallback).show();
	}
	
	public static void showTwoButtonDialog(Context context, String title, String message, String leftButtonText, String rightButtonText, Callback<String> leftCallback, Callback<String> rightCallback) {
		// The right button's text and callback go to TwoButtonDialog's cancel button, and the left
		// ones go to its OK button.
		LoadingDialog dialog = new TwoButtonDialog(context, R.layout.dialog_two_button, R.style.CustomDialog, title, message, rightButtonText, leftButtonText, rightCallback, leftCallback);
		dialog.setCancelable(true);
		dialog.show();
	}
	
	/**
	 * Unlike showSpinner, this does not show the dialog, so the caller must call show() and later
	 * dismiss() itself.
	 */
	public static LoadingDialog createSpinner(Context context) {
		return new SpinnerDialogAlt(context, R.layout.dialog_spinner, R.style.CustomDialog, context);
	}
}
