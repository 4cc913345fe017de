/*
 * Starts cancelling the TuoGuan row at a fixed position: a spinner is shown, then cancelTuoGuan
 * receives it along with the row's fluxm and id.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.adapter;

import android.view.View;

import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class CancelTuoGuanClickListener implements View.OnClickListener {
    final TuoGuanListAdapter adapter;

    private final int position;

    CancelTuoGuanClickListener(TuoGuanListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        final LoadingDialog dialog = DialogFactory
                .createSpinner(adapter.context);
        dialog.show();
        // The item is read by the stored position at click time, so a list that shrank since
        // binding throws IndexOutOfBoundsException.
        adapter.cancelTuoGuan(dialog,
                adapter.items.get(position).getFluxm(),
                adapter.items.get(position).getId());
    }
}
