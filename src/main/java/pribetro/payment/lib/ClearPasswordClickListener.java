/*
 * Empties the login password field when the clear-password icon, which LoginFragment wires up, is
 * tapped.
 */
package pribetro.payment.lib;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener {
	final LoginFragment fragment;

	ClearPasswordClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.passwordEditor.setText("");
	}
}
