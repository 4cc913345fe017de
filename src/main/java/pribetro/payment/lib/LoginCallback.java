/*
 * Handles the login request result for LoginFragment. On success it stores or clears the
 * remembered account and saves the returned user. It can also set an activity result, then
 * notifies PribeTro.loginCallback and closes the screen through back navigation. On failure it
 * either switches to voice authentication or toasts the server message. The loading indicator is
 * hidden first, pairing with showLoading in LoginFragment.login.
 */
package pribetro.payment.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import wo.pribetro.wo.lib.entity.RegisterResponseData;
import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;

class LoginCallback implements CallBackListener {
	final LoginFragment fragment;

	LoginCallback(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void response(int reqCode, String response, Object result) {
		fragment.hideLoading();
		if (IUtil.isSuccess(reqCode)) {
			if (!TextUtils.isEmpty(fragment.accountEditor.getText().toString())) {
				// With remembering off, empty strings are passed to updateAccountList in place of
				// the typed credentials.
				if (fragment.rememberPassword) {
					String psw = fragment.passwordEditor.getText().toString();
					IUtil.updateAccountList(fragment.getActivity(),
							fragment.accountEditor.getText().toString(), psw);
				} else {
					IUtil.updateAccountList(fragment.getActivity(), "", "");
				}
			}
			if (null != result && result instanceof RegisterResponseData) {
				RegisterResponseData user = (RegisterResponseData) result;
				AccountManager.saveUserInfo(fragment.getActivity(), user);
				// reqCode stays -1 unless the fragment got a req_code argument; only then are
				// nickname, bind-phone value and logo returned as RESULT_OK extras.
				if (fragment.reqCode != -1) {
					Intent i = new Intent();
					String name = user.getNickname();
					String mobile = user.getIsBindPhone();
					String header = user.getUserlogo();
					i.putExtra("user_name", name);
					i.putExtra("mobile", mobile);
					i.putExtra("user_header", header);
					fragment.getActivity().setResult(Activity.RESULT_OK, i);
				}
				ToastUtil.toast(fragment.getActivity(), ResourceUtil.getResId(
						fragment.getActivity(), "string", "login_sucess"));
				// Flags responseSent on the hosting activity before the external callback runs and
				// the screen closes.
				fragment.activity.responseSent = true;
				if (PribeTro.loginCallback != null) {
					PribeTro.loginCallback.response(0, "login_sucess", AccountManager
							.getUserInfo(fragment.getActivity()));
				}
				fragment.getActivity().onBackPressed();
			} else {
				ToastUtil.toast(fragment.getActivity(), ResourceUtil.getResId(
						fragment.getActivity(), "string",
						"system_tips_network_exception"));
			}
		} else {
			if (IUtil.isVoiceAuth(reqCode)) {
				// Voice authentication gets the trimmed phone that login() stored in
				// fragment.phone.
				VoiceAuthFragment fragment1 = new VoiceAuthFragment(
						fragment.activity);
				Bundle b = new Bundle();
				b.putString("mobile", fragment.phone);
				fragment1.setArguments(b);
				fragment.replaceFragment(fragment1);
			} else {
				ToastUtil.toast(fragment.getActivity(), response);
			}
		}
	}
}
