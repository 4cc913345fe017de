/*
 * Click handler for the viewTopIntegral area of PlayerMatchFragment; it opens the fragment's
 * ConfirmDialog through showConfirmDialog.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.view.View;

class ShowDialogListener implements View.OnClickListener {

    final PlayerMatchFragment fragment;

    ShowDialogListener(PlayerMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showConfirmDialog();
    }
}
