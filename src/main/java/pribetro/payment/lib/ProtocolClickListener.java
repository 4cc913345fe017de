/*
 * Passes each click on to the register fragment's onProtocolClick.
 */
package pribetro.payment.lib;

import android.view.View;

class ProtocolClickListener implements View.OnClickListener {
	final RegisterFragment fragment;

	ProtocolClickListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onProtocolClick();
	}
}
