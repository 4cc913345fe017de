/*
 * Forwards login button taps to LoginFragment.login, which validates input first.
 */
package pribetro.payment.lib;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
	final LoginFragment fragment;

	LoginClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.login();
	}
}
