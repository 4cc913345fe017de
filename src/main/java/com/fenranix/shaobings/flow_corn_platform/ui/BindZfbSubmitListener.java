/*
 * Validates the Alipay bind form before any request is sent.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.StringUtils;

class BindZfbSubmitListener implements View.OnClickListener {
	final BindZfbActivity activity;

	BindZfbSubmitListener(BindZfbActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
        String account = activity.accountInput.getText().toString();
        String accountName = activity.nameInput.getText().toString();
        // Checks run in order: an empty account gives one toast, an empty name gives another, and
        // bindAlipay is called only when neither field is empty. For example, an account with a
        // blank name stops at the second message.
        if (StringUtils.isEmpty(account)) {
            Toast.makeText(activity.context, "请输入支付宝账号", Toast.LENGTH_LONG).show();
        } else if (StringUtils.isEmpty(accountName)) {
            Toast.makeText(activity.context, "请输入支付宝姓名", Toast.LENGTH_LONG).show();
        } else {
            activity.bindAlipay(account, accountName);
        }
	}

}
