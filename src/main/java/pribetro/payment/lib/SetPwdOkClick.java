/*
 * Handles OK in the set-password dialog by opening PayPwdSetFragment with is_new_set true, then
 * dismissing the dialog passed in. That dialog is the local one from showSetPwdDialog, not the
 * fragment's shared field.
 */
package pribetro.payment.lib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

class SetPwdOkClick implements View.OnClickListener {

    final PayFreeFragment owner;

    private final Dialog dialog;

    SetPwdOkClick(PayFreeFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PayPwdSetFragment payPwdSetFragment = new PayPwdSetFragment(owner.activity);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_new_set", true);
        payPwdSetFragment.setArguments(bundle);
        owner.pushFragment(payPwdSetFragment);
        dialog.dismiss();
    }
}
