/*
 * Handles OK on the upgrade prompt by opening PwdModifyFragment with is_login_pw false, then
 * dismissing the prompt it was given.
 */
package pribetro.payment.lib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

class UpgradeOkClick implements View.OnClickListener {

    final PayFreeFragment owner;

    private final Dialog dialog;

    UpgradeOkClick(PayFreeFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PwdModifyFragment modifyFragment = new PwdModifyFragment(owner.activity);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_login_pw", false);
        modifyFragment.setArguments(bundle);
        owner.pushFragment(modifyFragment);
        dialog.dismiss();
    }
}
