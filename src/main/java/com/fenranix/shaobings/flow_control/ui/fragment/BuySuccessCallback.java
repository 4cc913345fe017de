/*
 * Success path of the buy request. It subtracts 50 from the money in the saved UserInfo and writes
 * it back. It then asks the fragment to refresh user data, handing over the spinner for
 * RefreshCallback to close.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class BuySuccessCallback extends Callback<String> {

    final BuyClickListener listener;
    private final LoadingDialog dialog;

    BuySuccessCallback(BuyClickListener listener, LoadingDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onHandle(String data) {

        UserInfo info = UserInfo
                .getDataFromPreferences(listener.dialog.fragment.activity);
        // The deduction is saved before the refresh starts, so it stays in place even if the
        // refresh fails.
        info.setMoney(info.getMoney() - 50);
        info.saveSelfAsJson(listener.dialog.fragment.activity);

        listener.dialog.fragment.refreshWithDialog(dialog);

    }
}
