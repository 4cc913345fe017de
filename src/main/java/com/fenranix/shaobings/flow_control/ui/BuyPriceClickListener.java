/*
 * Opens the area picker of FlowCornExchangeActivity1 on click, but only after validatePhone passes
 * and the area text is something other than empty or the flow_type_unselected placeholder;
 * otherwise a toast is shown instead.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.StringUtils;

class BuyPriceClickListener implements View.OnClickListener {
    final FlowCornExchangeActivity1 activity;

    BuyPriceClickListener(FlowCornExchangeActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No toast is shown here when validatePhone returns false.
        if (activity.validatePhone()) {
            String areaStr = activity.areaText.getText().toString();
            if (StringUtils.isEmpty(areaStr) || activity.getResources().getString(R.string.flow_type_unselected).equals(areaStr)) {
                Toast.makeText(activity.context, "请选择流量包类型", Toast.LENGTH_SHORT).show();
            } else {
                activity.showAreaPicker();
            }
        }
    }
}
