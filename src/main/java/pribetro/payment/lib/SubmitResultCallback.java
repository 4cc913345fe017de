/*
 * Handles the reply to submitPayPwd by testing the code with IUtil checks in a fixed order:
 * success, voice authentication, wrong payment password, and anything else as a toast of the
 * server message.
 */
package pribetro.payment.lib;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;

class SubmitResultCallback implements CallBackListener {

    final PayFreeFragment owner;

    SubmitResultCallback(PayFreeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void response(int code, String msg, Object obj) {
        owner.hideLoading();
        // On success the input dialog closes and payState is stored. The activity records payState
        // as pendingMode and marks a response as sent, the static setFreeCallback, if present,
        // gets code 0 with that mode, and the screen goes back.
        if (IUtil.isSuccess(code)) {
            if (owner.dialog != null) {
                owner.dialog.dismiss();
            }
            AccountManager.setFreeBalance(owner.getActivity(), owner.payState);
            ToastUtil.toast(owner.getActivity(), "修改成功");

            owner.activity.paymentResponseSent = true;
            owner.activity.pendingMode = owner.payState;
            if (PribeTro.setFreeCallback != null) {
                PribeTro.setFreeCallback.response(0, "sucess", owner.activity.pendingMode);
            }

            owner.getActivity().onBackPressed();
        } else if (IUtil.isVoiceAuth(code)) {
            VoiceAuthFragment fragment = new VoiceAuthFragment(owner.activity);
            owner.pushFragment(fragment);
        } else if (IUtil.isPayPwdErr(code)) {
            // Clearing the field and closing the input dialog before the wrong-password dialog
            // appears lets a retry through WrongPwdCancelClick start fresh.
            owner.pwdInput.setText("");

            if (owner.dialog != null) {
                if (owner.dialog.isShowing()) {
                    owner.dialog.dismiss();
                }
            }

            // 支付密码错误
            owner.showWrongPwdDialog();
        } else {
            ToastUtil.toast(owner.getActivity(), msg);
        }
    }
}
