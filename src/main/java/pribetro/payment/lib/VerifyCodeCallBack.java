/*
 * Handles the reply to a voice verification code request for a VoiceAuthFragment. After hiding
 * loading, it toasts the error, or on success disables the get-code button and starts a countdown.
 */
package pribetro.payment.lib;

import wo.pribetro.wo.lib.net.CallBackListener;
import wo.pribetro.wo.lib.tools.IUtil;
import wo.pribetro.wo.lib.tools.ToastUtil;

/**
 * 请求语音验证码回调
 */
class VerifyCodeCallBack implements CallBackListener {
    final VoiceAuthFragment owner;

    VerifyCodeCallBack(VoiceAuthFragment fragment) {
        owner = fragment;
    }

    @Override
    public void response(int error_code, String message, Object obj) {
        owner.hideLoading();

        if (!IUtil.isSuccess(error_code)) {
            ToastUtil.toast(owner.getActivity(), message);
        } else {
            owner.getCodeButton.setClickable(false);
            owner.getCodeButton.setEnabled(false);

            // 开始倒计时
            owner.handler.removeMessages(0);
            // Removing any pending message 0 first keeps a repeated request from running two
            // countdowns at once.
            owner.handler.sendMessageDelayed(owner.handler.obtainMessage(0), 1000);

            ToastUtil.toast(owner.getActivity(), "语音验证已请求，请稍等");
        }
    }
}
