/*
 * Forced-update click handler: it opens the given Uri with an ACTION_VIEW intent, dismisses the
 * update dialog, then finishes the activity.
 */
package com.fenranix.shaobings.flow_control.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FinishClickListener implements View.OnClickListener {
	private final Uri uri;
	private final Context context;
	final UpdateDialog dialog;
	
	FinishClickListener(UpdateDialog dialog, Uri uri, Context context) {
		this.dialog = dialog;
		this.uri = uri;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(intent);
		// The context must be an Activity, because the cast on the next line throws
		// ClassCastException otherwise.
		dialog.dismiss();
		((Activity) context).finish();
	}
}
