/*
 * Forwards taps on the next button to the owner fragment's onNextClick, which validates the number
 * and code and then submits them.
 */
package pribetro.payment.lib;

import android.view.View;

/**
 * 提交输入的验证码进行登录验证
 */
class VoiceAuthNextClickListener implements View.OnClickListener {
    final VoiceAuthFragment owner;

    VoiceAuthNextClickListener(VoiceAuthFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.onNextClick();
    }

}
