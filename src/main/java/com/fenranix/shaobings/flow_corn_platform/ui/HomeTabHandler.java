/*
 * Redraws the home tab from activity.selectedTab whatever the message says: all fragments are
 * hidden, then that tab's fragment is shown.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.os.Handler;
import android.os.Message;

class HomeTabHandler extends Handler {
    final HomeMainActivity activity;

    HomeTabHandler(HomeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        android.support.v4.app.FragmentTransaction transaction = activity.fragmentManager
                .beginTransaction();
        activity.hideAllFragments(transaction);
        switch (activity.selectedTab) {
            // Unlike the radio listener, tabs 1 and 2 here show their pages without a login check.
            case 0:
                activity.showMainFragment(transaction);
                // commitAllowingStateLoss lets the commit run after the activity's state is saved,
                // where a plain commit throws.
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                activity.showSellFragment(transaction);
                transaction.commitAllowingStateLoss();
                break;
            case 2:
                activity.showZhinenggouFragment(transaction);
                transaction.commitAllowingStateLoss();
                break;
        }
    }
}
