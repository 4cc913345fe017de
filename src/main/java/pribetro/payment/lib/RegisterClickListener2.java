package pribetro.payment.lib;

import android.view.View;

class RegisterClickListener2 implements View.OnClickListener {
	final RegisterFragment fragment;

	RegisterClickListener2(RegisterFragment fragment) {
		this.fragment = fragment;
	}
	/**
	 * 注册
	 */
	@Override
	public void onClick(View v) {
		fragment.onRegisterClick();;
	}
}
