/*
 * Callback whose onHandle casts its argument to String and shows a short toast saying "提交兑换申请失败"
 * ("submitting the exchange request failed").
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.async.Callback;

class ExchangeFailureCallback extends Callback {
    final ExchangeContactClickListener parent;

    ExchangeFailureCallback(ExchangeContactClickListener parent) {
        this.parent = parent;
    }

    /**
     * The result string is not shown or used; every failure gives the same message.
     */
    public void onExchangeFailure(String result) {

        Toast.makeText(parent.activity.context, "提交兑换申请失败", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onHandle(Object o) {
        onExchangeFailure((String) o);
    }
}
