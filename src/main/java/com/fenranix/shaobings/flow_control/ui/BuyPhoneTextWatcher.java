/*
 * Text watcher that acts only after each change, including programmatic setText calls, resetting
 * the activity's chosen product, area label and price.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenranix.shaobings.flow_control.R;

/**
 * 号码改变后，原先按号码查到的流量包不再适用，清除已选的类型和流量包
 */
class BuyPhoneTextWatcher implements TextWatcher {
    final FlowCornExchangeActivity1 activity;

    BuyPhoneTextWatcher(FlowCornExchangeActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Code reading selectedProduct after any edit must expect null until the user picks again.
        activity.selectedProduct = null;
        activity.areaText.setText(R.string.flow_type_unselected);
        activity.priceText.setText("");
    }
}
