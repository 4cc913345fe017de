/*
 * Handles the result of the free-balance request made in TuoguanFragment.hostCoins. It starts the
 * sell order, deducts the hosted coins from the locally stored money and saves the result, updates
 * the balance view, and clears both input fields.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class BuyCallback extends Callback<String> {

    private final LoadingDialog dialog;
    private final int flowNum;
    private final int price;
    final TuoguanFragment fragment;
    private final int coins;

    BuyCallback(final TuoguanFragment fragment, final int flowNum, final int price, final LoadingDialog dialog, final int coins) {
        this.fragment = fragment;
        this.flowNum = flowNum;
        this.price = price;
        this.dialog = dialog;
        this.coins = coins;
    }

    public void onSuccess(final String data) {
        // sellOrder runs asynchronously, so the local deduction and the clearing of the inputs
        // below do not wait for the order result.
        fragment.sellOrder(flowNum, price, dialog);
        final UserInfo info = UserInfo.getDataFromPreferences(fragment.activity);
        // Example: stored money 500 and coins 200 leaves 500 - 200 = 300, which is written back to
        // preferences; the balance view is then set from getUnlockMoney.
        info.setMoney(info.getMoney() - coins);
        info.saveSelfAsJson(fragment.activity);
        fragment.balanceView.setText(String.valueOf(info.getUnlockMoney()));
        fragment.coinInput.setText("");
        fragment.priceInput.setText("");
    }

    @Override
    public void onHandle(final String data) {
        onSuccess(data);
    }
}
