/*
 * Calls collapseBar on its TuoGuanListActivity on every click, ignoring which view fired it.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.view.View;

class HideClickListener implements View.OnClickListener {
        final TuoGuanListActivity activity;

        HideClickListener(TuoGuanListActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onClick(View v) {
                this.activity.collapseBar();
        }
}
