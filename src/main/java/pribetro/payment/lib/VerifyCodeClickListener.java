/*
 * Forwards button clicks to PayPwdSetFragment.onGetCodeClick.
 */
package pribetro.payment.lib;

import android.view.View;

class VerifyCodeClickListener implements View.OnClickListener {
    final PayPwdSetFragment owner;
    VerifyCodeClickListener(PayPwdSetFragment fragment) {
        this.owner = fragment;
    }
    @Override
    public void onClick(View v) {
        owner.onGetCodeClick();
    }
}
