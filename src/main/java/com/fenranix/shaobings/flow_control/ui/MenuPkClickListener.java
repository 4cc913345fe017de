/*
 * Click handler that opens the PK menu screen through the menu activity's static launch helper,
 * using that activity's context.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class MenuPkClickListener implements View.OnClickListener
{
    final FlowCornGameMenuActivity activity;

    MenuPkClickListener(final FlowCornGameMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FlowCornGameMenuActivity.launch(activity.context, FlowCornGamePkMenuActivity.class);
    }
}
