/*
 * Handles the password-reset result for ForgotPasswordFragment. On success it records the account
 * with the new password and clears the saved header if the account differs from the stored one. It
 * then returns to a LoginFragment opened with reset_psw true. On failure it toasts the server
 * message.
 */
package pribetro.payment.lib;

import android.os.Bundle;
import android.text.TextUtils;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.SharedPreferencesHelper;
import wo.pribetro.wo.lib.tools.SharedPreferencesHelper.Field;
import wo.pribetro.wo.lib.tools.ToastUtil;

class ResetPasswordCallback implements CallBackListener {
	final ForgotPasswordFragment fragment;
	/**
	 * The new password, stored through updateAccountList on success.
	 */
	private final String newPsw;

	ResetPasswordCallback(ForgotPasswordFragment fragment, String newPsw) {
		this.fragment = fragment;
		this.newPsw = newPsw;
	}

	@Override
	public void response(int reqCode, String response, Object result) {
		fragment.hideLoading();
		if (IUtil.isSuccess(reqCode)) {
			// Read before updateAccountList runs, so the check compares against the previously
			// stored account.
			String storedAccount = SharedPreferencesHelper.getStringPreference(
					fragment.getActivity(), Field.KEY_ACCOUNT_LIST, "");
			if (!TextUtils.isEmpty(fragment.account) && !fragment.account.equals(storedAccount)) {
				AccountManager.setUserHeader(fragment.getActivity(), "");
			}
			IUtil.updateAccountList(fragment.getActivity(), fragment.account, newPsw);
			LoginFragment loginFragment = new LoginFragment(fragment.activity);
			Bundle bundle = new Bundle();
			bundle.putBoolean("reset_psw", true);
			loginFragment.setArguments(bundle);
			fragment.replaceFragment(loginFragment);
			ToastUtil.toast(fragment.getActivity(), "修改成功");
		} else {
			ToastUtil.toast(fragment.getActivity(), response);
		}
	}
}
