/*
 * Yes/no dialog with fixed Chinese title, message and button labels that asks whether to go on to
 * password reset; No only closes it, and Yes hands the stored activity to YesClickListener.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;

class ForgetPwdDialog extends LoadingDialog {
	private final Activity activity;
	
	/**
	 * The int named message is the layout id forwarded to the superclass, and the activity is kept
	 * for the Yes action.
	 */
	ForgetPwdDialog(Context context, int message, int theme, Activity activity) {
		super(context, message, theme);
		this.activity = activity;
	}

	@Override
	public void initView() {
		TextView titleText = (TextView) findViewById(R.id.dialog_common_title);
		titleText.setText("更新");
		TextView messageText = (TextView) findViewById(R.id.dialog_common_message);
		messageText.setText("为保证您的账号安全,请通过'忘记密码'重新设置,是否继续？");
		Button cancel = (Button) findViewById(R.id.dialog_common_cancel);
		cancel.setText("否");
		findViewById(R.id.dialog_common_cancel).setOnClickListener(new NoClickListener(this));
		Button ok = (Button) findViewById(R.id.dialog_common_ok);
		ok.setText("是");
		findViewById(R.id.dialog_common_ok).setOnClickListener(new YesClickListener(this, activity));
	}


}
