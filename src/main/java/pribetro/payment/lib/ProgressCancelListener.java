/*
 * Marks a WebPageFragment as cancelled when its progress dialog is cancelled, by setting the
 * fragment's cancelled flag.
 */
package pribetro.payment.lib;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnCancelListener {
    final WebPageFragment owner;

    ProgressCancelListener(WebPageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.cancelled = true;
    }
}
