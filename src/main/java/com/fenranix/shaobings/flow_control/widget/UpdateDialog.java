/*
 * Update prompt whose OK button opens the update Uri. updateType chooses between two modes: a
 * forced mode, which cannot be cancelled, hides the cancel button and finishes the activity after
 * opening the Uri, and an optional mode with a dismiss-only later button.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;

class UpdateDialog extends LoadingDialog {
	private final String message;
	private final int updateType;
	private final Uri uri;
	private final Context context;
	
	UpdateDialog(Context context, int message, int theme, String msg, int updateType, Context activityContext, Uri updateUri) {
		super(context, message, theme);
		this.message = msg;
		this.updateType = updateType;
		this.context = activityContext;
		this.uri = updateUri;
	}

	@Override
	public void initView() {
		TextView titleText = (TextView) findViewById(R.id.dialog_common_title);
		titleText.setText("更新");
		TextView messageText = (TextView) findViewById(R.id.dialog_common_message);
		messageText.setText(message);
		Button ok = (Button) findViewById(R.id.dialog_common_ok);
		ok.setText("立即更新");
		findViewById(R.id.dialog_common_ok).setOnClickListener(new OpenUrlClickListener(this, uri, context));
		// Only the value 1 forces the update; 0 or any other value falls to the optional branch.
		if (updateType == 1) { // force update
			setCancelable(false);
			findViewById(R.id.dialog_common_cancel).setVisibility(View.GONE);
			findViewById(R.id.dialog_common_ok).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.alert_button));
			// This replaces the OpenUrlClickListener set above, so OK also finishes the activity,
			// and context must therefore be an Activity.
			findViewById(R.id.dialog_common_ok).setOnClickListener(new FinishClickListener(this, uri, context));
		} else {
			setCancelable(true);
			Button cancel =  (Button) findViewById(R.id.dialog_common_cancel);
			cancel.setText("下次再说");
			findViewById(R.id.dialog_common_cancel).setOnClickListener(new LaterClickListener(this));
		}
	}
}
