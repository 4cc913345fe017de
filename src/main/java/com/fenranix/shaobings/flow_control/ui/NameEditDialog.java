/*
 * Input dialog for editing the user's name, opened from ShowNameDialogClickListener. Setting up
 * its view titles it, prefills the field with the name stored in preferences when that name is not
 * blank, and wires cancel and confirm to listeners that hold this dialog. Through the owner field
 * those listeners, and the save call behind confirm, reach the activity's context.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class NameEditDialog extends LoadingDialog {
	
final ShowNameDialogClickListener owner;

	NameEditDialog(final ShowNameDialogClickListener owner,
			final Context context, final int viewId, final int themeId) {
		super(context, viewId, themeId);
		this.owner = owner;
	}

	@Override
	public void initView() {
		final EditText content = (EditText) findViewById(R.id.dialog_content);
		((TextView)findViewById(R.id.dialog_title)).setText("用户名");
		UserInfo user = UserInfo.getDataFromPreferences(owner.activity.context);
		String name = user.getName();
		if (!StringUtils.isBlank(name)) {
			content.setText(name);
		}

		findViewById(R.id.dialog_btn_cancel).setOnClickListener(
				new DialogCancelClickListener(this));

		findViewById(R.id.dialog_btn_confirm).setOnClickListener(
				new DialogConfirmClickListener(this, content));
	}
}
