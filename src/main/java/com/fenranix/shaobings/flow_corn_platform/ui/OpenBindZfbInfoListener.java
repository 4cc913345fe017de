/*
 * Click listener that opens BindZfbInfoActivity by passing the activity's context and that class
 * to the static BindZfbActivity.launch.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.view.View;

class OpenBindZfbInfoListener implements View.OnClickListener {
    final BindZfbActivity activity;

    OpenBindZfbInfoListener(BindZfbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BindZfbActivity.launch(activity.context, BindZfbInfoActivity.class);
    }
}
