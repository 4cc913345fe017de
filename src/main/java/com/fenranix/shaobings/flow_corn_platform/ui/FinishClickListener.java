/*
 * Click listener that finishes the TitleBarActivity it holds; it is used for the back text in the
 * title bar.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final TitleBarActivity activity;

    FinishClickListener(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
