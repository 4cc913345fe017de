/*
 * Confirm-button listener for the name-edit dialog: it reads the typed name and rejects blank
 * input with a toast. Otherwise it shows a spinner and runs the save as a background call, whose
 * callback receives the spinner and the name.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.utils.async.AsyncUtil;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class DialogConfirmClickListener implements View.OnClickListener {

	private final EditText contentV;
	
	final NameEditDialog dialog;

	DialogConfirmClickListener(final NameEditDialog dialog,
			final EditText contentV) {
		this.dialog = dialog;
		this.contentV = contentV;
	}

	@Override
	public void onClick(final View view) {
		String name = contentV.getText().toString();
		if (StringUtils.isBlank(name)) {
			Toast.makeText(dialog.owner.activity.context, "请输入用户名",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The spinner stays up after this dialog is dismissed below; its reference goes to
		// NicknameSaveCallback so the result side can deal with it.
		final LoadingDialog load = DialogFactory.showSpinner(dialog.owner.activity.context);
		load.show();
		AsyncUtil.goAsync(new UpdateNameCallable(this, name), new NicknameSaveCallback(this, load, name));
		dialog.dismiss();
	}
}
