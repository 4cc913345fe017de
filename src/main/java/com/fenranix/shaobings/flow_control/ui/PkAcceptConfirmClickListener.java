/*
 * Confirms a PK acceptance. The header is made unclickable while the handler runs. If no piece is
 * selected, a toast asks the user to pick one; otherwise the PK result is requested.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.Toast;

class PkAcceptConfirmClickListener implements View.OnClickListener
{
    final FlowCornGamePkAcceptActivity activity;

    PkAcceptConfirmClickListener(final FlowCornGamePkAcceptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.headerView.setClickable(false);
        // A selected type of -1 means nothing has been chosen yet; both branches make the header
        // clickable again.
        if (activity.getSelectedType() == -1) {
            Toast.makeText(activity.context, "请先选择将、工兵、地雷", Toast.LENGTH_LONG)
                            .show();
            activity.headerView.setClickable(true);
        }
        else {
            activity.requestPkResult();
            activity.headerView.setClickable(true);
        }
    }
}
