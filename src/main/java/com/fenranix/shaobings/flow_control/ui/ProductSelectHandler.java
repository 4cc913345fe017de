/*
 * Takes a chosen product name from message.obj and shows it in the price text. It then sets the
 * activity's selected product to the first product in productList whose name equals it. If no name
 * matches, the earlier selection stays.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Handler;
import android.os.Message;

import com.fenranix.shaobings.flow_control.bean.GetFluxProductBean;

/**
 * 展示出用户选择的套餐并设置所选的套餐
 */
class ProductSelectHandler extends Handler {

    final FlowCornExchangeActivity activity;

    ProductSelectHandler(FlowCornExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        String selectType = (String) message.obj;
        activity.priceText.setText(selectType);
        for (GetFluxProductBean product : activity.productList) {
            if (product.getName().equals(selectType)) {
                activity.selectedProduct = product;
                break;
            }
        }
    }
}
