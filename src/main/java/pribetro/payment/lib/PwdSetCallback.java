/*
 * Handles the server reply to a payment-password request from PayPwdSetFragment. It hides the
 * loading indicator first. On success it marks the pay and quick-pay passwords as set, chooses a
 * set or changed toast from isNewSet and leaves the screen. On failure it shows the server's
 * message.
 */
package pribetro.payment.lib;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;

class PwdSetCallback implements CallBackListener {
    final PayPwdSetFragment owner;
    PwdSetCallback(PayPwdSetFragment fragment) {
        this.owner = fragment;
    }
    @Override
    public void response(int errorCode, String message, Object data) {
        owner.hideLoading();
        if (IUtil.isSuccess(errorCode)) {
            AccountManager.setPayPassSet(owner.getActivity(), true);
            AccountManager.setQuickPassSet(owner.getActivity(), true);
            // Both branches already updated the same flags, so isNewSet only changes the toast
            // wording.
            if (owner.isNewSet) {
                ToastUtil.toast(owner.getActivity(), "支付密码设置成功");
            } else {
                ToastUtil.toast(owner.getActivity(), "支付密码修改成功");
            }
            owner.getActivity().onBackPressed();
        } else {
            ToastUtil.toast(owner.getActivity(), message);
        }
    }
}
