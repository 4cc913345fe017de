/*
 * Switches the home screen's fragments when a bottom radio button is checked. It records the
 * chosen tab index in the activity, hides every fragment, shows the one for that tab and commits
 * once. The account and setting tabs first reload the user from preferences. When no user is
 * logged in, they show the warning fragment and start the login flow instead of their own page.
 */
package com.fenranix.shaobings.flow_corn_platform.ui;

import android.widget.RadioGroup;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_corn_platform.R;

class HomeTabChangeListener implements RadioGroup.OnCheckedChangeListener {
    final HomeMainActivity activity;

    HomeTabChangeListener(HomeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        android.support.v4.app.FragmentTransaction transaction = this.activity.fragmentManager
                .beginTransaction();
        // 先隐藏所有fragment
        this.activity.hideAllFragments(transaction);
        switch (checkId) {
            case R.id.home_vender:
                // selectedTab is stored before the fragment is chosen, so a later redraw through
                // HomeTabHandler reuses this tab even when the warning fragment was shown.
                this.activity.selectedTab = 0;
                this.activity.showMainFragment(transaction);
                break;
            case R.id.home_account:
                this.activity.selectedTab = 1;
                UserInfo.getDataFromPreferences(this.activity.context);
                if (!UserInfo.isLogined(this.activity.context)) {
                    this.activity.showWarnInfoFragment(transaction);
                    DbProxyApi.loginPribeTro(this.activity);
                } else {
                    this.activity.showSellFragment(transaction);
                }
                break;
            case R.id.home_setting:
                this.activity.selectedTab = 2;
                UserInfo.getDataFromPreferences(this.activity.context);
                if (!UserInfo.isLogined(this.activity.context)) {
                    this.activity.showWarnInfoFragment(transaction);
                    DbProxyApi.loginPribeTro(this.activity);
                } else {
                    this.activity.showZhinenggouFragment(transaction);
                }
            default:
                break;
        }
        // One commit covers both the hide and the show. A checkId matching no case commits only
        // the hide, leaving every fragment hidden.
        transaction.commit();
    }
}
