/*
 * Forwards every click to PayZfbActivity2.handleBack and keeps no state besides the activity
 * reference.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.view.View;

class PayPrimaryClickListener implements View.OnClickListener {
    final PayZfbActivity2 activity;

    PayPrimaryClickListener(PayZfbActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.handleBack();
    }
}
