/*
 * Handles the Result<PayOrder> from CreateOrderCall. onHandle casts it, and handleOrderResult
 * closes the loading dialog. On error 0 it opens PayZfbActivity1 with the order details, on 9 it
 * logs the user out with a notice, and otherwise it shows a generic error toast.
 */
package com.fenranix.shaobings.flow_control.ui.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.fenranix.shaobings.flow_control.utils.StringUtils;
import com.fenranix.shaobings.flow_control.R;
import com.fenranix.shaobings.flow_control.bean.PayOrder;
import com.fenranix.shaobings.flow_control.bean.UserInfo;
import com.fenranix.shaobings.flow_control.ui.PayZfbActivity1;
import com.fenranix.shaobings.flow_control.utils.async.Callback;
import com.fenranix.shaobings.flow_control.utils.async.Result;
import com.fenranix.shaobings.flow_control.widget.LoadingDialog;

class PayOrderCallback extends Callback {

    final RechargeFragment fragment;
    private final LoadingDialog dialog;

    PayOrderCallback(RechargeFragment rechargeFragment, LoadingDialog dialog) {
        this.fragment = rechargeFragment;
        this.dialog = dialog;
    }

    public void handleOrderResult(final Result<PayOrder> result) {
        dialog.dismiss();
        if (result.getError() == 0) {// 创建订单成功，跳到支付页面
            final PayOrder order = result.getDatas();
            Intent intent = new Intent();
            intent.setClass(fragment.activity, PayZfbActivity1.class);
            // Static state on PayZfbActivity1, set before startActivity so the payment screen can
            // read it; the text says an order request was submitted and details are in the order
            // records.
            PayZfbActivity1.setPayResultMessage(",已发起订购申请"
                    + "，详情见我的订单记录");
            intent.putExtra("product_order_id", order.getOrderid());
            intent.putExtra("product_subject", String.valueOf(order.getSubject()));
            // The subject fills both product_subject and product_desc; String.valueOf turns a null
            // subject into the text "null" instead of throwing.
            intent.putExtra("product_desc", String.valueOf(order.getSubject()));
            intent.putExtra("order_price", String.valueOf(order.getTotalfee()));
            // prepayid is added only when non-empty, so for orders without one PayZfbActivity1
            // receives no such extra at all.
            if (!StringUtils.isEmpty(order.getPrepayid()))
                intent.putExtra("prepayid", order.getPrepayid());
            fragment.activity.startActivity(intent);
        } else if (result.getError() == 9) {
            UserInfo.loginOut(fragment.activity);
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.user_un_login_error), 1).show();
        } else {
            Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.get_source_error), 1).show();
        }
    }

    @Override
    public void onHandle(Object result) {
        handleOrderResult((Result<PayOrder>) result);
    }
}
