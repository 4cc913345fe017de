/*
 * Watches the password field and toggles the LoginFragment's clear-password button after every
 * edit; the before and on-change hooks do nothing.
 */
package pribetro.payment.lib;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 密码框有内容时显示清除按钮
 */
class PasswordTextWatcher implements TextWatcher {
	final LoginFragment fragment;

	PasswordTextWatcher(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// INVISIBLE, not GONE, keeps the button's layout space so the field does not shift.
		fragment.clearPwdButton.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
