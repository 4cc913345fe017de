/*
 * Handles OK after a wrong password by opening PayPwdSetFragment with is_new_set false, the same
 * flag ForgotPwdClick uses when a password exists, then closing the wrong-password dialog it was
 * given.
 */
package pribetro.payment.lib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

class WrongPwdOkClick implements View.OnClickListener {

    final PayFreeFragment owner;

    private final Dialog dialog;

    WrongPwdOkClick(PayFreeFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PayPwdSetFragment setFragment = new PayPwdSetFragment(owner.activity);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_new_set", false);
        setFragment.setArguments(bundle);
        owner.pushFragment(setFragment);
        dialog.dismiss();
    }
}
