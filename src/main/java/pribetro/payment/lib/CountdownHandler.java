/*
 * Drives the verification-code button countdown on ForgotPasswordFragment. Each what-0 message
 * decrements the fragment's countdown, shows the remaining seconds and reposts itself one second
 * later, keeping the button unclickable.
 */
package pribetro.payment.lib;

import android.os.Handler;
import android.os.Message;

import wo.pribetro.wo.lib.tools.ResourceUtil;

class CountdownHandler extends Handler {
	final ForgotPasswordFragment fragment;

	CountdownHandler(ForgotPasswordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			fragment.countdown--;
			// At zero the loop stops reposting, restores the label, resets to 60 and re-enables
			// the button; e.g. from 2, one tick shows 1, the next resets.
			if (fragment.countdown > 0) {
				fragment.getCodeButton.setText(String.format(fragment.getResources().getString(
						ResourceUtil.getResId(fragment.getActivity(), "string",
								"verify_format")), fragment.countdown));
				sendMessageDelayed(obtainMessage(0), 1000);
				fragment.getCodeButton.setClickable(false);
			} else {
				fragment.getCodeButton.setText(ResourceUtil.getResId(
						fragment.getActivity(), "string", "get_verify_code"));
				fragment.countdown = 60;
				fragment.getCodeButton.setClickable(true);
			}
		}
	}
}
