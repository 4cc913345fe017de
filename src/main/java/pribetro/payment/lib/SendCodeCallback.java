/*
 * Handles the send-verification-code result for ForgotPasswordFragment. On success it sets
 * codeSent and toasts a message formatted with the account. Otherwise it toasts the server
 * response. Loading is hidden either way.
 */
package pribetro.payment.lib;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;

class SendCodeCallback implements CallBackListener {
	final ForgotPasswordFragment fragment;

	SendCodeCallback(ForgotPasswordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void response(int reqCode, String response, Object result) {
		fragment.hideLoading();
		if (IUtil.isSuccess(reqCode)) {
			// On failure codeSent is left unchanged, keeping any earlier value.
			fragment.codeSent = true;
			ToastUtil.toast(fragment.getActivity(), String.format(fragment.getString(ResourceUtil
					.getResId(fragment.getActivity(), "string", "receive_sms_verify")),
					fragment.account));
		} else {
			ToastUtil.toast(fragment.getActivity(), response);
		}
	}
}
