/*
 * Listener for the next button; forwards each click to RegisterFragment.onRegisterClick, which
 * runs all validation and registration.
 */
package pribetro.payment.lib;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
	final RegisterFragment fragment;

	RegisterSubmitClickListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}
	/**
	 * 注册
	 */
	@Override
	public void onClick(View v) {
		fragment.onRegisterClick();;
	}
}
