/*
 * Retries after a wrong password by reopening the input dialog, which replaces the fragment's
 * dialog and pwdInput, then dismissing the wrong-password dialog passed in.
 */
package pribetro.payment.lib;

import android.app.Dialog;
import android.view.View;

class WrongPwdCancelClick implements View.OnClickListener {

    final PayFreeFragment owner;

    private final Dialog dialog;

    WrongPwdCancelClick(PayFreeFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.showInputPwdDialog();
        dialog.dismiss();
    }
}
