/*
 * Event listener that ignores the event data and rewrites the fragment's balance view with the
 * money value read from the UserInfo stored in preferences. TuoguanFragment registers it under
 * "tuoguan_success".
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.event.ActionCallback;

class BalanceUpdateCallback implements ActionCallback {

    final TuoguanFragment fragment;

    BalanceUpdateCallback(final TuoguanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(final Object data) {
        fragment.balanceView.setText("" + UserInfo.getDataFromPreferences(fragment.activity).getMoney());
    }
}
