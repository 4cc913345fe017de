/*
 * Closes the input-password dialog through the fragment's shared dialog field, which
 * showInputPwdDialog assigns before this listener can be clicked.
 */
package pribetro.payment.lib;

import android.view.View;

class InputPwdCancelClick implements View.OnClickListener {

    final PayFreeFragment owner;

    InputPwdCancelClick(PayFreeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
