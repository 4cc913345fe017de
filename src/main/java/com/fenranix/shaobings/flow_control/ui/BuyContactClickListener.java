/*
 * Validates the purchase form of FlowCornExchangeActivity1 when the confirm view is clicked and,
 * if every check passes, asks the activity to buy the selected product. The confirm view is
 * disabled while the checks run and re-enabled on each exit path, so the user can correct the form
 * and retry.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class BuyContactClickListener implements View.OnClickListener {
    final FlowCornExchangeActivity1 activity;

    BuyContactClickListener(FlowCornExchangeActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmView.setEnabled(false);
        String phone = activity.phoneInput.getText().toString();
        // The pattern comes from the mobile_regexp resource, and matches() needs the whole input
        // to match, so extra characters such as a trailing space fail.
        Pattern pattern = Pattern.compile(activity.getString(R.string.mobile_regexp));
        Matcher matcher = pattern.matcher(phone);
        if (!matcher.matches()) {

            Toast.makeText(activity.context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            activity.confirmView.setEnabled(true);
            return;
        }
        String area = activity.areaText.getText().toString();
        // The area counts as unset when it is empty or still shows the flow_type_unselected
        // placeholder.
        if (StringUtils.isEmpty(area) || activity.getResources().getString(R.string.flow_type_unselected).equals(area)) {
            Toast.makeText(activity.context, "请选择流量包类型", Toast.LENGTH_SHORT).show();
            activity.confirmView.setEnabled(true);
            return;
        }
        if (activity.selectedProduct == null || StringUtils.isEmpty(activity.selectedProduct.getCode())) {
            Toast.makeText(activity.context, "请选择\'流量包面值\'", Toast.LENGTH_SHORT).show();
            activity.confirmView.setEnabled(true);
            return;
        } else {
            // The adapter's selected index picks the pay type passed to buyPackage: index 0 gives
            // 1, index 1 gives 2, and any other index only shows a toast.
            if (activity.productAdapter.getSelectedIndex() == 0) {
                activity.buyPackage(phone, activity.selectedProduct.getCode(), 1);
            } else if (activity.productAdapter.getSelectedIndex() == 1) {
                activity.buyPackage(phone, activity.selectedProduct.getCode(), 2);
            } else {
                Toast.makeText(activity.context, "请选择支付方式", Toast.LENGTH_SHORT).show();
            }
            // Re-enabled as soon as buyPackage returns.
            activity.confirmView.setEnabled(true);
        }
    }

}
