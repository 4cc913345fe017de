/*
 * Click handler that refuses the pending PK by passing the activity's current pkInfo to refusePk.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class PkAcceptShowClickListener implements View.OnClickListener
{
    final FlowCornGamePkAcceptActivity activity;

    PkAcceptShowClickListener(final FlowCornGamePkAcceptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refusePk(activity.pkInfo);
    }
}
