/*
 * Counts down the resend button on the voice verification screen. Each message with what 0
 * decrements the fragment's countdown, shows the seconds left, keeps the button disabled and posts
 * the next tick a second later. At zero the button shows the resend label again, is re-enabled and
 * the count resets to 30.
 */
package pribetro.payment.lib;

import android.os.Handler;
import android.os.Message;

/**
 * 发送倒计时消息
 */
class VoiceAuthCountdownHandler extends Handler {
    final VoiceAuthFragment owner;

    VoiceAuthCountdownHandler(VoiceAuthFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            owner.countdown--;
            if (owner.countdown > 0) {
                owner.getCodeButton.setText(String.format("%d秒后重新发送", owner.countdown));
                sendMessageDelayed(obtainMessage(0), 1000);
                owner.getCodeButton.setClickable(false);
                owner.getCodeButton.setEnabled(false);
            } else {
                owner.getCodeButton.setText("重新发送");
                owner.countdown = 30;
                owner.getCodeButton.setClickable(true);
                owner.getCodeButton.setEnabled(true);
            }
        }
    }
}
