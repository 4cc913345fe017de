/*
 * Keeps the price label in step with the amount being typed, at a unit price of one tenth.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class AmountWatcher implements TextWatcher {

    final RechargeFragment fragment;

    AmountWatcher(RechargeFragment rechargeFragment) {
        fragment = rechargeFragment;
    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing "25" gives 25 / 10f = 2.5, so the label reads "2.5元". Clearing the field resets
        // the label to "0元".
        if (s.length() > 0){ // 此刻单价为0.1
            float price = Integer.parseInt(s.toString())/ 10f;
            fragment.countLabel.setText(price + "元");
            // The tag keeps the bare number without "元", so other code can read the price without
            // parsing the label text.
            fragment.countLabel.setTag(String.valueOf(price));
        }else{
            fragment.countLabel.setText("0元");
            fragment.countLabel.setTag("0");
        }
    }
}
