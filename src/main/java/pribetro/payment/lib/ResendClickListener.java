/*
 * Forwards clicks on the resend voice verification code control to the owning VoiceAuthFragment's
 * onResendClick.
 */
package pribetro.payment.lib;

import android.view.View;

/**
 * 重新发送语音验证码点击事件
 */
class ResendClickListener implements View.OnClickListener {
    final VoiceAuthFragment owner;

    ResendClickListener(VoiceAuthFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.onResendClick();
    }
}
