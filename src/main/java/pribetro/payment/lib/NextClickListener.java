/*
 * Forwards taps to ForgotPasswordFragment.onNextClick, where the handling lives.
 */
package pribetro.payment.lib;

import android.view.View;

class NextClickListener implements View.OnClickListener {
	final ForgotPasswordFragment fragment;

	NextClickListener(ForgotPasswordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onNextClick();
	}
}
