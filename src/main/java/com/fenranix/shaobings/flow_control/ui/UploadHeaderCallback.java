/*
 * Callback that finishes an avatar upload on the user center screen. It closes the loading dialog
 * first in every case. Error code 0 toasts success and writes the returned picture URL into the
 * user info stored in preferences; any other code restores the placeholder avatar and toasts
 * failure.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.UploadHeaderReturnBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class UploadHeaderCallback extends Callback {
	
	final UserCenterActivity activity;
	private final LoadingDialog loadingDialog;
	
	UploadHeaderCallback(final UserCenterActivity activity,final LoadingDialog loadingDialog){
		this.activity = activity;
		this.loadingDialog = loadingDialog;
	}
	
	
	public void handleUploadResult(final Result<UploadHeaderReturnBean> result) {
		loadingDialog.dismiss();
		if (result.getError() == 0) {
			Toast.makeText(activity.context,
					activity.context.getResources().getString(R.string.upload_success),
					Toast.LENGTH_LONG).show();
			// 保存用户信息中的头像地址
			UserInfo user = UserInfo.getDataFromPreferences(activity.context);
			// The user is loaded from preferences, given the new URL and saved back, so the stored
			// record picks up the uploaded address.
			user.setPicUrl(result.getDatas().getUrl());
			user.saveSelfAsJson(activity.context);
		} else {
			activity.setPlaceholderAvatar();
			Toast.makeText(activity.context,
					activity.context.getResources().getString(R.string.upload_failure),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onHandle(Object result) {
		// This cast is unchecked: a result of another type only fails with ClassCastException
		// later, when its data is read as an UploadHeaderReturnBean.
		handleUploadResult((Result<UploadHeaderReturnBean>)result);
		
	}
	
}
