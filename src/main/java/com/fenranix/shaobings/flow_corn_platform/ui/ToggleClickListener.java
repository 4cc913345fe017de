/*
 * Toggles the bar by the Integer tag on the activity's filterView: tag 0 expands it, tag 1
 * collapses it.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
        final TuoGuanListActivity activity;

        ToggleClickListener(TuoGuanListActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onClick(View v) {
                // The tag is cast and unboxed, so a null tag throws NullPointerException, a
                // non-Integer tag throws ClassCastException, and other values do nothing.
                switch ((Integer)this.activity.filterView.getTag()) {
                        case 0: {
                                this.activity.expandBar();
                                break;
                        }
                        case 1: {
                                this.activity.collapseBar();
                                break;
                        }
                }
        }
}
