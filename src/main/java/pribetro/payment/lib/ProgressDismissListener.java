/*
 * Clears a WebPageFragment's progressDialog reference whenever the dialog is dismissed, so no
 * closed dialog stays referenced.
 */
package pribetro.payment.lib;

import android.content.DialogInterface;

class ProgressDismissListener implements DialogInterface.OnDismissListener {
    final WebPageFragment owner;

    ProgressDismissListener(WebPageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.progressDialog = null;
    }
}
