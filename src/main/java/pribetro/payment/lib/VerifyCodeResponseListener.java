/*
 * Handles the reply to a verification-code request. On success it makes the code button
 * unclickable and starts a countdown. An already-registered phone, shown by code 9 or a matching
 * message, opens a dialog, and other failures toast the message.
 */
package pribetro.payment.lib;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ResourceUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;

class VerifyCodeResponseListener implements CallBackListener {
	final RegisterFragment fragment;

	VerifyCodeResponseListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void response(int code, String message, Object obj) {
		fragment.hideLoading();
		if(IUtil.isSuccess(code)){// 发送成功
			//60秒失效
			fragment.verifyCodeButton.setClickable(false);
			// Clearing pending messages first keeps a single countdown tick queued; the first tick
			// fires after one second.
			fragment.countdownHandler.removeMessages(0);
			fragment.countdownHandler.sendMessageDelayed(fragment.countdownHandler.obtainMessage(0), 1000);

            ToastUtil.toast(fragment.getActivity(), ResourceUtil.getIdentifier(fragment.getActivity(), "string", "sms_verify_sended"));
		}else if((code == 9)|| fragment.getString(ResourceUtil.getIdentifier(fragment.getActivity(), "string", "phone_registed")).equals(message)) {
            fragment.showRegisteredDialog();
		}else{
            ToastUtil.toast(fragment.getActivity(),message);
        }
	}

}
