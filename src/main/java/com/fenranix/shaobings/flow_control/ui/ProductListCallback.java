/*
 * Receives the product query result and turns the products into a choice of areas. On error 0 it
 * stores the list on the activity, collects the distinct areas and shows an AreaDialog over them.
 * Error 9 logs the user out, and any other code shows a generic error. The dialog keeps this
 * callback as its parent, which is how it reaches the activity's context and handler.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.GetFluxProductBean;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品列表回调
 */
class ProductListCallback extends Callback {

    final FlowCornExchangeActivity activity;
    private final LoadingDialog progressDialog;

    ProductListCallback(FlowCornExchangeActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public void onProductsLoaded(Result<List<GetFluxProductBean>> result) {
        // The progress dialog is dismissed before any branch, so it closes on success, on a null
        // list and on every error code.
        progressDialog.dismiss();
        if (result.getError() == 0) {
            // The list is kept on the activity because ProductSelectHandler later matches a chosen
            // name against it.
            activity.productList = result.getDatas();
            if (null != activity.productList) {
                // Using the area as both key and value drops duplicates. For products in areas A,
                // B, A, the map holds two entries before extractValues turns it into the list
                // shown in the dialog.
                Map<String, String> distinctMap = new HashMap<String, String>();
                for (GetFluxProductBean productBean : activity.productList) {
                    distinctMap.put(productBean.getArea(), productBean.getArea());
                }
                List<String> distinctList = activity.extractValues(distinctMap);
                LoadingDialog flowDialog = new AreaDialog(this, activity.context,
                        R.layout.list_dialog, R.style.dialog, distinctList);
                flowDialog.setCancelable(true);
                flowDialog.show();
            } else {
                Toast.makeText(activity.context, "没有适合该号码的相关流量包", Toast.LENGTH_LONG).show();
            }
        } else if (result.getError() == 9) {
            UserInfo.loginOut(activity.context);
            Toast.makeText(activity.context, activity.context.getResources().getString(R.string.err_info_error), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.context, activity.context.getResources().getString(R.string.err_info), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onHandle(Object data) {
        onProductsLoaded((Result<List<GetFluxProductBean>>) data);
    }
}
