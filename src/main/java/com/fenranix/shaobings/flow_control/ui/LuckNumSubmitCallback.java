/*
 * Handles the server's reply to a lucky-number submission after dismissing the loading dialog.
 * Error 0 starts the drawing and shows a success message, error 9 logs the user out and shows the
 * logout tip, and any other code shows the server's error message.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class LuckNumSubmitCallback extends Callback {

	private final LoadingDialog dialog;
	final FlowCornGameLuckNumActivity activity;

	LuckNumSubmitCallback(FlowCornGameLuckNumActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	public void handleSubmitResult(Result<String> result) {
		this.dialog.dismiss();
		if (result.getError() == 0) {
			activity.startDrawing();
			// The duration argument 1 is the value of Toast.LENGTH_LONG, and the same holds for
			// the error toast below.
			Toast.makeText(activity.context,
					activity.getResources().getString(R.string.luckey_num_receive_success), 1)
					.show();
		}
		else if (result.getError() == 9) {
			UserInfo.loginOut(activity.context);
			Toast.makeText(
					activity.context,
					activity.context.getResources()
							.getString(R.string.tips_logout),
					Toast.LENGTH_LONG).show();
		}
		else {
			Toast.makeText(activity.context, result.getErrormsg(),
					1).show();
		}
	}

	@Override
	public void onHandle(Object result) {
		this.handleSubmitResult((Result<String>)result);
	}
	
	
	
}
