/*
 * Click listener that asks the BindZfbActivity it holds to unbind the Alipay account.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.view.View;

class BindZfbActionListener implements View.OnClickListener {
    final BindZfbActivity activity;

    BindZfbActionListener(BindZfbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unbindAlipay();
    }
}
