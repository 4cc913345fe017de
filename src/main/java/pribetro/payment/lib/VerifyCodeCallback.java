/*
 * Handles the reply to a verification-code request. It hides the loading indicator, then toasts
 * either that the code was sent or the server's error message. Nothing else changes.
 */
package pribetro.payment.lib;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;

class VerifyCodeCallback implements CallBackListener {
    final PayPwdSetFragment owner;
    VerifyCodeCallback(PayPwdSetFragment fragment) {
        this.owner = fragment;
    }
    @Override
    public void response(int errorCode, String message, Object data) {
        owner.hideLoading();
        if (IUtil.isSuccess(errorCode)) {
            ToastUtil.toast(owner.getActivity(), "验证码已发送");
        } else {
            ToastUtil.toast(owner.getActivity(), message);
        }
    }
}
