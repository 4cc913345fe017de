/*
 * Forwards taps on the forgot-password link to LoginFragment.openForgotPassword, which checks
 * connectivity first.
 */
package pribetro.payment.lib;

import android.view.View;

class ForgotClickListener implements View.OnClickListener {
	final LoginFragment fragment;

	ForgotClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openForgotPassword();
	}
}
