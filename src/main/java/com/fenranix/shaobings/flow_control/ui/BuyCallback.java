/*
 * Handles the result of an order-creation request for FlowCornExchangeActivity1. onHandle casts
 * the async result and passes it to handleOrderResult, which closes the loading dialog and then
 * branches on the error code. Code 0 packs the order fields into an Intent and opens
 * PayZfbActivity1, code 9 logs the user out and shows the token_error text, and any other code
 * shows the err_info text.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.content.Intent;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.bean.PayOrder;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class BuyCallback extends Callback {
    final FlowCornExchangeActivity1 activity;
    private final LoadingDialog dialog;

    BuyCallback(FlowCornExchangeActivity1 activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void handleOrderResult(final Result<PayOrder> result) {

        // Dismissed before branching so the spinner closes on every outcome, including errors.
        dialog.dismiss();
        if (result.getError() == 0) {
            PayOrder orderResult = result.getDatas();
            Intent intent = new Intent();
            intent.setClass(activity.context, PayZfbActivity1.class);
            // Static setter on PayZfbActivity1, called before the activity is started so the
            // message is already set when it opens.
            PayZfbActivity1.setPayResultMessage(",已发起订购申请,详情见我的订单记录");

            // 保存订单参数
            intent.putExtra("product_order_id", orderResult.getOrderid());
            intent.putExtra("product_subject", String.valueOf(orderResult.getSubject()));
            // product_desc is filled from the subject as well, so both extras carry the same text.
            intent.putExtra("product_desc", String.valueOf(orderResult.getSubject()));
            intent.putExtra("order_price", String.valueOf(orderResult.getTotalfee()));


            // The prepayid extra is added only when it is non-empty, so the receiving activity
            // finds it absent rather than blank.
            if (!StringUtils.isEmpty(orderResult.getPrepayid())) {
                intent.putExtra("prepayid", orderResult.getPrepayid());
            }
            activity.context.startActivity(intent);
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
        handleOrderResult((Result) o);
    }
}
