/*
 * Validates the exchange form of FlowCornExchangeActivity on click and, when every check passes,
 * starts a request through DbProxyApi.getFreeBalance with success and failure callbacks. The
 * checks run in order: phone pattern, area selection, product code, then the product price against
 * the money stored in the user preferences. The confirm view is disabled while checking and
 * re-enabled on every path.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.net.DbProxyApi;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.widget.DialogFactory;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ExchangeContactClickListener implements View.OnClickListener {
    final FlowCornExchangeActivity activity;

    ExchangeContactClickListener(FlowCornExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 异步请求兑换流量包
        activity.confirmView.setEnabled(false);
        String phone = activity.phoneInput.getText().toString();
        // Compiled on each click from the mobile_regexp resource; matches() requires the whole
        // phone text to match.
        Pattern pattern = Pattern.compile(activity.getString(R.string.mobile_regexp));
        Matcher matcher = pattern.matcher(phone);
        if (!matcher.matches()) {

            Toast.makeText(activity.context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            activity.confirmView.setEnabled(true);
            return;
        }
        String area = activity.areaText.getText().toString();
        if (StringUtils.isEmpty(area) || activity.getResources().getString(R.string.flow_type_unselected).equals(area)) {
            Toast.makeText(activity.context, "请选择流量包类型", Toast.LENGTH_SHORT).show();
            activity.confirmView.setEnabled(true);
            return;
        }
        if (activity.selectedProduct == null || StringUtils.isEmpty(activity.selectedProduct.getCode())) {
            Toast.makeText(activity.context, "请选择\'流量包面值\'", Toast.LENGTH_SHORT).show();
            activity.confirmView.setEnabled(true);
        } else if (activity.selectedProduct.getMprice() > UserInfo.getDataFromPreferences(activity.context).getMoney()) {
            Toast.makeText(activity.context, "余额不足", Toast.LENGTH_SHORT).show();
            activity.confirmView.setEnabled(true);
        } else {
            Context context = activity.context;
            // loading_message holds the token read from preferences and loading_message2 the
            // product price; both go to getFreeBalance along with the price text.
            String loading_message = UserInfo.getDataFromPreferences(context).getToken_flow_bank();
            int loading_message2 = activity.selectedProduct.getMprice();
            final LoadingDialog dialogload = DialogFactory.createSpinner(context);
            dialogload.show();
            DbProxyApi.getFreeBalance(dialogload, activity, loading_message, loading_message2, activity.priceText.getText().toString(), /* On success */
                    new ExchangeSuccessCallback(this, phone, dialogload), /* On failure */
                    new ExchangeFailureCallback(this));

            // Re-enabled right after getFreeBalance returns, without waiting for either callback
            // to run.
            activity.confirmView.setEnabled(true);
        }
    }

}
