/*
 * Runs the once-per-second countdown on the owning fragment's get-code button through the
 * fragment's shared countdown and getCodeButton fields.
 */
package pribetro.payment.lib;

import android.os.Handler;
import android.os.Message;

class PayPwdCountdownHandler extends Handler {
    final PayPwdSetFragment owner;
    PayPwdCountdownHandler(PayPwdSetFragment fragment) {
        this.owner = fragment;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            owner.countdown--;
            // Message 0 reschedules itself while the count stays positive, so the chain ends when
            // it reaches zero; then the label is restored, the count is reset to 60 and the button
            // is enabled again.
            if (owner.countdown > 0) {
                owner.getCodeButton.setText(String.format(owner.getResources().getString(wo.pribetro.wo.lib.tools.ResourceUtil.getResourceId(owner.getActivity(), "string", "verify_format")),owner.countdown));
                sendMessageDelayed(obtainMessage(0), 1000);
                owner.getCodeButton.setClickable(false);
            } else {
                owner.getCodeButton.setText(wo.pribetro.wo.lib.tools.ResourceUtil.getResourceId(owner.getActivity(), "string", "get_verify_code"));
                owner.countdown = 60;
                owner.getCodeButton.setClickable(true);
            }
        }
    }
}
