/*
 * Forwards taps on the title bar's right button to LoginFragment.openRegister, which shows
 * registration.
 */
package pribetro.payment.lib;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
	final LoginFragment fragment;

	RegisterClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openRegister();
	}
}
