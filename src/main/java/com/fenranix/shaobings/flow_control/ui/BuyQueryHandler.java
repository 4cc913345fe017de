/*
 * Handler that shows the String in msg.obj as the chosen price package, then records the product
 * with that exact name as the activity's selectedProduct.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Handler;
import android.os.Message;

import com.fenranix.shaobings.flow_control.bean.GetFluxProductBean;

class BuyQueryHandler extends Handler {
    final FlowCornExchangeActivity1 activity;

    BuyQueryHandler(FlowCornExchangeActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String pricePackage = (String) msg.obj;
        activity.priceText.setText(pricePackage);
        // find out the selected flow product
        for (GetFluxProductBean item : activity.productList) {
            if (item.getName().equals(pricePackage)) {
                activity.selectedProduct = item;
                break;
            }
        }
    }

}
