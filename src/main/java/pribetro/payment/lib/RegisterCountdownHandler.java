/*
 * Ticks the verification-code resend timer once a second, using the fragment's countdown field and
 * verifyCodeButton, which are package-visible so this handler can change them.
 */
package pribetro.payment.lib;

import android.os.Handler;
import android.os.Message;

import wo.pribetro.wo.lib.tools.ResourceUtil;

/**
 * 注册倒计时处理器
 * 
 */
class RegisterCountdownHandler extends Handler{
	final RegisterFragment fragment;

	RegisterCountdownHandler(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only message 0 is handled; it is the same code RegisterFragment removes in onStop and
		// reposts in onStart.
		if(msg.what == 0) {
			// Starting from 60, the first tick shows 59; the sixtieth tick reaches 0, restores the
			// button text and re-enables it, and resets countdown to 60 for the next send.
			fragment.countdown --;
			if(fragment.countdown >0) {
				fragment.verifyCodeButton.setText(String.format(fragment.getResources().getString(ResourceUtil.getIdentifier(fragment.getActivity(), "string",
						"verify_format")), fragment.countdown));
				// Each tick schedules the next one, so the chain stops only when countdown reaches
				// 0 or the fragment removes message 0.
				sendMessageDelayed(obtainMessage(0), 1000);
				fragment.verifyCodeButton.setClickable(false);
			}else {
				fragment.verifyCodeButton.setText(ResourceUtil.getIdentifier(fragment.getActivity(), "string", "get_verify_code"));
				//恢复倒计时
				fragment.countdown = 60;
				fragment.verifyCodeButton.setClickable(true);
			}
		}
	}

}
