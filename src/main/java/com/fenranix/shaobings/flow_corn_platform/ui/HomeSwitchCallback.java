/*
 * Turns an event into a redraw request. Whatever the params, it posts an empty message to the
 * activity's handler whose what equals the current tab index, 0, 1 or 2.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;

class HomeSwitchCallback implements ActionCallback {
    final HomeMainActivity activity;

    HomeSwitchCallback(HomeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object params) {
        // Any other selectedTab value posts nothing.
        switch (activity.selectedTab) {
            case 0:
                activity.handler.sendEmptyMessage(0x00);
                break;
            case 1:
                activity.handler.sendEmptyMessage(0x01);
                break;
            case 2:
                activity.handler.sendEmptyMessage(0x02);
                break;
        }
    }
}
