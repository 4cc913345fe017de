/*
 * Forwards clicks on the get-code button to onGetCodeClick of the fragment given at construction.
 */
package pribetro.payment.lib;

import android.view.View;

class GetCodeClickListener implements View.OnClickListener {
	final ForgotPasswordFragment fragment;

	GetCodeClickListener(ForgotPasswordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onGetCodeClick();
	}
}
