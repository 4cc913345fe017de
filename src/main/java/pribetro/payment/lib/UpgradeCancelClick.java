/*
 * Closes the upgrade prompt from showUpgradeDialog without changing any state; the dialog is the
 * one passed in, not the fragment's shared field.
 */
package pribetro.payment.lib;

import android.app.Dialog;
import android.view.View;

class UpgradeCancelClick implements View.OnClickListener {

    final PayFreeFragment owner;

    private final Dialog dialog;

    UpgradeCancelClick(PayFreeFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
