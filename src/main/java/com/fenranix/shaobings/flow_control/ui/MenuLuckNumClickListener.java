/*
 * Click handler that opens the lucky-number screen through the menu activity's static launch
 * helper, using that activity's context.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;

class MenuLuckNumClickListener implements View.OnClickListener
{
    final FlowCornGameMenuActivity activity;

    MenuLuckNumClickListener(final FlowCornGameMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FlowCornGameMenuActivity.launch(activity.context, FlowCornGameLuckNumActivity.class);
    }
}
