/*
 * Forwards button clicks to PayPwdSetFragment.submitForm.
 */
package pribetro.payment.lib;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final PayPwdSetFragment owner;
    SubmitClickListener(PayPwdSetFragment fragment) {
        this.owner = fragment;
    }
    @Override
    public void onClick(View v) {
        owner.submitForm();
    }
}
