package pribetro.payment.lib;

import android.view.View;

class VerifyCodeClickListener2 implements View.OnClickListener {
	final RegisterFragment fragment;

	VerifyCodeClickListener2(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 发送验证码
	 */
	@Override
	public void onClick(View v) {
		fragment.onVerifyCodeClick();
	}
	
}
