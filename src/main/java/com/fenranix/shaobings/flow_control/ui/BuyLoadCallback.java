/*
 * Handles the product list loaded for FlowCornExchangeActivity1. onHandle casts the async result
 * and passes it to handleProducts, which dismisses the loading dialog and, on error code 0, stores
 * the list on the activity and opens an AreaPickerDialog listing each distinct area. Error code 9
 * logs the user out and shows the token_error text, and other codes show err_info.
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

class BuyLoadCallback extends Callback {
    final FlowCornExchangeActivity1 activity;
    private final LoadingDialog dialog;

    BuyLoadCallback(FlowCornExchangeActivity1 activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void handleProducts(final Result<List<GetFluxProductBean>> result) {

        dialog.dismiss();
        if (result.getError() == 0) {
            // Assigned before the null check, so a null list replaces any earlier list on the
            // activity.
            activity.productList = result.getDatas();
            if (activity.productList != null) {
                // Keys and values are both the area, so duplicates collapse: areas A, B, A give a
                // two-entry map and a two-item list, in no fixed order since this is a HashMap.
                Map<String, String> packageMap = new HashMap<>();
                for (GetFluxProductBean item : activity.productList) {
                    packageMap.put(item.getArea(), item.getArea());
                }
                List<String> packageList = activity.extractValues(packageMap);
                // Show flow types dialog
                LoadingDialog dialog = new AreaPickerDialog(this, activity.context, R.layout.global_dialog_list,
                        R.style.DialogTheme, packageList);
                dialog.setCancelable(true);
                dialog.show();
            } else {
                Toast.makeText(activity.context, "没有适合该号码的相关流量包", Toast.LENGTH_LONG).show();
            }
        } else if (result.getError() == 9) {
            UserInfo.loginOut(activity.context);
            Toast.makeText(activity.context, activity.context.getResources().getString(R.string.token_error),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.context, activity.context.getResources().getString(R.string.err_info), Toast.LENGTH_LONG)
                    .show();
        }

    }

    @Override
    public void onHandle(Object o) {
        handleProducts((Result) o);
    }
}
