/*
 * Forwards clicks on the next button to PwdModifyFragment.submit.
 */
package pribetro.payment.lib;

import android.view.View;

class PwdModifyClickListener implements View.OnClickListener {
    final PwdModifyFragment owner;
    PwdModifyClickListener(PwdModifyFragment fragment) {
        this.owner = fragment;
    }
    @Override
    public void onClick(View v) {
        owner.submit();
    }
}
