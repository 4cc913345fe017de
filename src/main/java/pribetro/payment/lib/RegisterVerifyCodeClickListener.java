/*
 * Listener for the get-code button; forwards each click to RegisterFragment.onVerifyCodeClick,
 * which validates the phone and requests a code.
 */
package pribetro.payment.lib;

import android.view.View;

class RegisterVerifyCodeClickListener implements View.OnClickListener {
	final RegisterFragment fragment;

	RegisterVerifyCodeClickListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 发送验证码
	 */
	@Override
	public void onClick(View v) {
		fragment.onVerifyCodeClick();
	}
	
}
