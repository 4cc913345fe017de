/*
 * On click, opens the contact chooser with startActivityForResult and request code 1, so its reply
 * reaches this activity's onActivityResult under code 1.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.view.View;

class ExchangeAreaClickListener implements View.OnClickListener {
    final FlowCornExchangeActivity activity;

    ExchangeAreaClickListener(FlowCornExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.context, ChooseOneSendContactListActivity.class);
        activity.startActivityForResult(i, 1);
    }
}
