/*
 * Callback that, when handed its String result, calls the activity's exchangeProduct with the
 * phone and dialog captured at construction and the code of the currently selected product.
 */
package com.fenranix.shaobings.flow_control.ui;

import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class ExchangeSuccessCallback extends Callback {
    final ExchangeContactClickListener parent;
    private final String phone;
    private final LoadingDialog dialog;

    ExchangeSuccessCallback(ExchangeContactClickListener parent, String phone, LoadingDialog dialog) {
        this.parent = parent;
        this.phone = phone;
        this.dialog = dialog;
    }

    /**
     * The result string is ignored.
     */
    public void onExchangeSuccess(String result) {

        // selectedProduct is read when this runs, not when the callback is built, and must be
        // non-null or getCode throws.
        parent.activity.exchangeProduct(phone, parent.activity.selectedProduct.getCode(), dialog);
    }

    @Override
    public void onHandle(Object o) {
        onExchangeSuccess((String) o);
    }
}
